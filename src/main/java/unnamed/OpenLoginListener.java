package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.LoginActivity;

/**
 * Opens login with isExtends set, then finishes the account screen so Back does not return to it.
 */
final class OpenLoginListener
implements DialogInterface.OnClickListener
{
	private AccountDialogClickListener owner;

	OpenLoginListener(AccountDialogClickListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.owner.owner.activity, LoginActivity.class);
		localIntent.putExtra("isExtends", true);
		this.owner.owner.activity.startActivity(localIntent);
		this.owner.owner.activity.finish();
	}
}
