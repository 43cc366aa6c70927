/*
 * Run to show a refused login's message as a long toast on the login layout's activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login. */
final class LoginFailedRunnable implements Runnable {
	private LoginRequestTask task;
	private LoginResponse response;

	LoginFailedRunnable(LoginRequestTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// The text is the status message from the server's answer.
		Toast.makeText(task.listener.layout.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
