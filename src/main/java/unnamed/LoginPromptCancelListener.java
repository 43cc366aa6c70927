package unnamed;

import android.content.DialogInterface;

/** Cancel on the log in / register prompt: closes the prompt and stays on the screen. */
final class LoginPromptCancelListener implements DialogInterface.OnClickListener {
	LoginPromptCancelListener(AccountDialogClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
