/*
 * Run to show an exception raised while logging in, as a long toast on the login layout's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows the error that stopped the login request. */
final class LoginErrorRunnable implements Runnable {
	private LoginRequestTask task;
	private Exception error;

	LoginErrorRunnable(LoginRequestTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// String.valueOf turns a null message into the text "null".
		Toast.makeText(task.listener.layout.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
