/*
 * Opens RegActivity from the register button of the login prompt, with isExtends set to true. It
 * then finishes the account panel's activity so the registration screen replaces it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.RegActivity;

final class OpenRegisterListener
implements DialogInterface.OnClickListener
{
	private AccountDialogClickListener owner;

	OpenRegisterListener(AccountDialogClickListener owner)
	{
		this.owner = owner;
	}


	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(this.owner.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.owner.activity.startActivity(intent);
		this.owner.owner.activity.finish();
	}
}
