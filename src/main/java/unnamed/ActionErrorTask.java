/*
 * Runnable posted to the action view's handler when an action request throws. It shows the
 * exception message in a dialog. Retry reruns the view's load task, and exit finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

final class ActionErrorTask implements Runnable {
	final ActionRunner owner;
	private Exception error;

	ActionErrorTask(ActionRunner owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(R.drawable.main_icon).setTitle(R.string.show_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.error_retry, new ErrorRetryClickListener(this)).setNegativeButton(R.string.error_exit, new ErrorExitClickListener(this)).show();
			// The view is marked finished as soon as the dialog is shown, before the user picks a
			// button.
			ActionView.setFinished(this.owner.actionView, true);
		} catch (Exception e) {		
		}
	}
}
