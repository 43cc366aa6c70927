package unnamed;

import android.content.DialogInterface;

/** Cancel of the start-up error dialog: closes the home screen. */
final class LoadCancelClickListener implements DialogInterface.OnClickListener {
	private LoadErrorTask owner;

	LoadCancelClickListener(LoadErrorTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
