package unnamed;

import android.content.DialogInterface;

/** Yes on "load the card payment plug-in": installs the plug-in. */
final class PayConfirmListener implements DialogInterface.OnClickListener {
	private PayAsyncTask task;

	PayConfirmListener(PayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CardPayApi.installPlugin(task.activity);
	}
}
