/*
 * Dialog button handler that opens LoginActivity from the startup task's activity, with the
 * isExtends extra set, for a result under request code 1; RegDialogClick does the same for
 * registration.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.LoginActivity;

final class LoginDialogClick implements DialogInterface.OnClickListener {
	private RegPromptTask parent;
	LoginDialogClick(RegPromptTask parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(parent.startupTask.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        parent.startupTask.activity.startActivityForResult(intent, 1);	}
}
