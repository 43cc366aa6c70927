package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.RegActivity;

/**
 * Opens registration with isExtends set, then finishes the account screen so Back does not return
 * to it.
 */
final class OpenRegisterListener
implements DialogInterface.OnClickListener
{
	private AccountDialogClickListener owner;

	OpenRegisterListener(AccountDialogClickListener owner)
	{
		this.owner = owner;
	}


	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.owner.owner.activity, RegActivity.class);
		localIntent.putExtra("isExtends", true);
		this.owner.owner.activity.startActivity(localIntent);
		this.owner.owner.activity.finish();
	}
}
