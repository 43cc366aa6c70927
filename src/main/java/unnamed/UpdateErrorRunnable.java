/*
 * Closes the option screen's progress dialog that the update check opened, then shows the
 * exception's message in an error alert with the app icon.
 */
package unnamed;

import cn.zhui.client3692580.OptionListActivity;
import cn.zhui.client3692580.R;

/** Shows the error that stopped the update check. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// The activity is reached through the check task, its host listener and that listener's
		// adapter.
		OptionListActivity activity = task.host.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		Logger.showAlert(activity, activity.getString(R.string.show_error), error.getMessage(), R.drawable.main_icon);
	}
}
