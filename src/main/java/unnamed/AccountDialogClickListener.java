package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.UserInfoActivity;

/**
 * Shows a logout confirmation when tsid is non-empty; otherwise shows a prompt to log in or
 * register.
 */
final class AccountDialogClickListener implements View.OnClickListener
{
	final AccountPanel owner;
	private String tsid;

	AccountDialogClickListener(AccountPanel owner, UserInfoActivity act, String tsid2)
	{
		this.owner = owner;
		tsid = tsid2;
	}
	public final void onClick(View view){
		// tsid must not be null. An empty string selects the login prompt.
		if (!tsid.equals(""))
		{
			new AlertDialog.Builder(owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
		}
		else
		{
			new AlertDialog.Builder(owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(owner.activity.getString(2131165727)).setPositiveButton(2131165228, new OpenLoginListener(this)).setNeutralButton(2131165267, new OpenRegisterListener(this)).setNegativeButton(2131165268, new LoginPromptCancelListener(this)).show();
		}
	}
}
