/*
 * Turns the exception that ended a password change into a long toast on the activity reached
 * through the task's listener.
 */
package unnamed;

import android.widget.Toast;

/** Shows the error that stopped the password change. */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordTask task;
	private Exception error;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// String.valueOf shows a null message as the text "null".
		Toast.makeText(task.listener.layout.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
