package unnamed;

import android.content.DialogInterface;

/** The OK button of a page's alert: the dialog only closes. The chrome client argument is not kept. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	JsAlertDismissListener(HtmlFileChooserClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
