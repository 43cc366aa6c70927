package unnamed;

import android.content.DialogInterface;

/** The exit dialog's cancel button: the dialog only closes. The drag listener argument is not kept. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(HtmlDragTouchListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
