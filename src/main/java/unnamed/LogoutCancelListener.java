package unnamed;

import android.content.DialogInterface;

/** The cancel button of the logout confirmation: the dialog just closes. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(AccountDialogClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
