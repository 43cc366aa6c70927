package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.view.ActionView;

/**
 * Shows an exception's message as a long toast on the activity of the spinner listener's
 * ActionView, after a failed catalog load.
 */
final class ToastExceptionRunnable implements Runnable {

	private ActionViewSpinnerListener owner;
	private Exception error;

	ToastExceptionRunnable(ActionViewSpinnerListener owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.owner.actionView),
				this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
