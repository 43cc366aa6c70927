/*
 * Dialog button listener that opens ManageAccountActivity with the extra isExtends set to true,
 * started from the activity reached through its owner's owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.ManageAccountActivity;

final class OpenAccountDialogListener implements DialogInterface.OnClickListener {
	private AccountPanelClickListener owner;

	OpenAccountDialogListener(AccountPanelClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent manageAccountIntent = new Intent(owner.owner.activity, ManageAccountActivity.class);
		manageAccountIntent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(manageAccountIntent);
	}
}
