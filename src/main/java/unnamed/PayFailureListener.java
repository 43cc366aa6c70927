/*
 * Handles the dialog button shown when payment is cancelled. It sets result 1 and opens
 * BaseActivity with an action item of type 200003, buyok false and the activity's toUID, then
 * finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.WeShopPayActivity;

final class PayFailureListener
implements DialogInterface.OnClickListener
{
	private WeShopPayCancelListener owner;

	PayFailureListener(WeShopPayCancelListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.setResult(1);
		Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		intent.putExtra("ActionItem", actionItem);
		owner.activity.startActivityForResult(intent, 60234);
		owner.activity.finish();
	}
}
