package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3692580.R;

/** First start without an account: asks the user to register or to log in (request 1 back to main). */
final class RegPromptTask implements Runnable {
	final StartupTask startupTask;

	RegPromptTask(StartupTask startupTask) {
		this.startupTask = startupTask;
	}

	public final void run() {
		new AlertDialog.Builder(startupTask.activity).setIcon(R.drawable.main_icon).setTitle(R.string.app_name)
				.setMessage(R.string.main_reg_prompt).setCancelable(false)
				.setPositiveButton(R.string.main_reg_button, new RegDialogClick(this))
				.setNegativeButton(R.string.main_login_button, new LoginDialogClick(this)).show();
	}
}
