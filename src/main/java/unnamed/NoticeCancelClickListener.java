package unnamed;

import android.content.DialogInterface;

/** "Later" on the notice dialog: closes it; the notice shows again next time. */
final class NoticeCancelClickListener implements DialogInterface.OnClickListener {
	NoticeCancelClickListener(UpdateNoticeTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
