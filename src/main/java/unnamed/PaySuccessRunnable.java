/*
 * Runs on the pay activity's handler after a confirmed payment. It dismisses the check dialog,
 * sets result 1 and finishes the pay activity. It then opens BaseActivity with an action item of
 * type 200003, buyok true, the toUID and the result code kept by PayCheckDialogListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.WeShopPayActivity;

final class PaySuccessRunnable
implements Runnable
{
	private PayCheckTask owner;

	PaySuccessRunnable(PayCheckTask owner)
	{
		this.owner = owner;
	}


	public final void run()
  {
    this.owner.dialog.dismiss();
    this.owner.owner.activity.setResult(1);
    this.owner.owner.activity.finish();
    Intent intent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200003;
    intent.putExtra("buyok", true);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
    intent.putExtra("ActionItem", actionItem);
    intent.putExtra("ResultCode", this.owner.owner.resultCode);
    this.owner.owner.activity.startActivityForResult(intent, 60234);
  }
}
