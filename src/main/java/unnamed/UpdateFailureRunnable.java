package unnamed;

import cn.zhui.client3692580.OptionListActivity;
import cn.zhui.client3692580.R;

/** Shows why the server gave no update (for instance, the version is the latest). */
final class UpdateFailureRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateFailureRunnable(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		OptionListActivity activity = task.host.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		Logger.showAlert(activity, activity.getString(R.string.Update_Title), response.status.message,
				R.drawable.main_icon);
	}
}
