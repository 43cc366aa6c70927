/*
 * Shows a confirmation dialog for logging out on the option list's activity. Confirming hands this
 * listener to a LogoutClickListener. Cancel has no listener, so the dialog simply closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.R;

/** Option 7: asks to confirm the logout; confirming logs out through the server. */
final class LogoutOptionClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	LogoutOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.main_icon).setTitle(R.string.logout)
				.setMessage(R.string.logout_confirm).setPositiveButton(R.string.common_confirm, new LogoutClickListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
