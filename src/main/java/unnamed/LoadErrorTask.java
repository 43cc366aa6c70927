/*
 * Runnable shown after the main content load fails. It displays the exception message with a retry
 * button, which restarts the load task, and a cancel button handled by LoadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final class LoadErrorTask implements Runnable {
	final main activity;
	private Exception error;

	public LoadErrorTask(main activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	public final void run() {
		new AlertDialog.Builder(activity).setIcon(R.drawable.main_icon).setTitle(R.string.show_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.error_retry, new RetryLoadClickListener(this)).setNegativeButton(R.string.nomal_cancel, new LoadCancelClickListener(this)).show();
	}
}
