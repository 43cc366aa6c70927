package unnamed;

import android.content.DialogInterface;

/** No on "load the card payment plug-in": closes the question, the pay list stays open. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayAsyncTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
