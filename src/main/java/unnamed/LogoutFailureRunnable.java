/*
 * Posted by LogoutTask when logout fails or throws: shows the logout_failed toast and dismisses
 * the progress dialog of the activity reached through the owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.OptionListActivity;
import cn.zhui.client3692580.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask task;

	LogoutFailureRunnable(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.owner.activity, task.owner.owner.owner.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT)
				.show();
		OptionListActivity.getProgressDialog(task.owner.owner.owner.activity).dismiss();
	}
}
