package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.WeShopPayActivity;

/**
 * Treats cancelling as an unpaid order: sets result 1 and opens BaseActivity with buyok false.
 */
final class PayFailureListener
implements DialogInterface.OnClickListener
{
	private WeShopPayCancelListener owner;

	PayFailureListener(WeShopPayCancelListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		owner.activity.setResult(1);
		Intent localIntent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		// Action 200003 with buyok and toUID matches the intent the success paths build; only
		// buyok differs.
		localActionItem.type = 200003;
		localIntent.putExtra("buyok", false);
		localIntent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		localIntent.putExtra("ActionItem", localActionItem);
		owner.activity.startActivityForResult(localIntent, 60234);
		owner.activity.finish();
	}
}
