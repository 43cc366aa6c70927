/*
 * Logs the user out when the confirm button of the logout dialog is pressed. It clears the
 * in-memory login string and the saved login string, user name and password, then sets result 1.
 * It also resets the TSID and haveSend values in the app's default preference file and closes the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
implements DialogInterface.OnClickListener
{
	private AccountDialogClickListener owner;

	LogoutConfirmListener(AccountDialogClickListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		AppConfig.loginString = "";
		SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		this.owner.owner.activity.setResult(1);
		SharedPreferences preferences = owner.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3692580_preferences", Context.MODE_PRIVATE);
		PrefsStore store = new PrefsStore(preferences);
		store.putString("TSID", "");
		store.putBoolean("haveSend", false);
		owner.owner.activity.finish();
	}
}
