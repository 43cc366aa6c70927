package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.view.ActionView;

/**
 * Shows a message as a long toast on the activity of the owning spinner listener's ActionView, for
 * failed catalog responses.
 */
final class ToastMessageRunnable implements Runnable {

	private ActionViewSpinnerListener owner;
	private String message;

	ToastMessageRunnable(ActionViewSpinnerListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.owner.actionView), this.message, Toast.LENGTH_LONG)
				.show();
	}
}
