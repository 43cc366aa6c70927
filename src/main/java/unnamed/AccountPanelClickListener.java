/*
 * On a tap of the panel's manage button, shows a dialog with the saved user name whose confirm
 * button passes on to OpenAccountDialogListener.
 */
package unnamed;

import android.content.Context;
import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.R;

/** Offers Manage account for the user shown on the panel. */
final class AccountPanelClickListener implements View.OnClickListener {
	final AccountPanel owner;

	AccountPanelClickListener(AccountPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// The name is read at tap time from the "login" preferences; when none is saved, the
		// message is empty.
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.manageaccount)
				.setMessage(owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
				.setPositiveButton(R.string.manageaccount, new OpenAccountDialogListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
