/*
 * Dialog button handler that opens RegActivity from the startup task's activity, with the
 * isExtends extra set, for a result under request code 1, the same code LoginDialogClick uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3692580.RegActivity;

final class RegDialogClick implements DialogInterface.OnClickListener {
	private RegPromptTask parent;
	RegDialogClick(RegPromptTask parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(parent.startupTask.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        parent.startupTask.activity.startActivityForResult(intent, 1);	}
}
