package unnamed;

import cn.zhui.client3692580.R;
import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.UserInfoActivity;

/**
 * Shows a logout confirmation when loginString is non-empty; otherwise shows a prompt to log in or
 * register.
 */
final class AccountDialogClickListener implements View.OnClickListener
{
	final AccountPanel owner;
	private String loginString;

	AccountDialogClickListener(AccountPanel owner, UserInfoActivity activity, String loginString)
	{
		this.owner = owner;
		this.loginString = loginString;
	}
	public final void onClick(View view){
		// loginString must not be null. An empty string selects the login prompt.
		if (!loginString.equals(""))
		{
			new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.logout_confirm).setPositiveButton(R.string.common_confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.common_cancel, new LogoutCancelListener(this)).show();
		}
		else
		{
			new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(owner.activity.getString(R.string.login_prompt_message)).setPositiveButton(R.string.login_prompt_login, new OpenLoginListener(this)).setNeutralButton(R.string.login_prompt_register, new OpenRegisterListener(this)).setNegativeButton(R.string.login_prompt_later, new LoginPromptCancelListener(this)).show();
		}
	}
}
