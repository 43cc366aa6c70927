package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

/** The automatic registration failed: says why, and lets the start-up end (no account, no content). */
final class RegisterFailTask implements Runnable {
	private DeviceRegisterTask task;

	RegisterFailTask(DeviceRegisterTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(task.context).setIcon(R.drawable.main_icon).setTitle(R.string.show_error)
				.setMessage(task.result == null ? task.context.getString(R.string.main_reg_failed) : task.result.status.message)
				.setPositiveButton(R.string.common_ok, null).show();
		main.getLatch().countDown();
	}
}
