package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** The cancel button of a page's download prompt: the dialog only closes. The listener argument is not kept. */
public final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	public DownloadCancelClickListener(DownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
