/*
 * Exit button of the action error dialog: it finishes the activity hosting the failed action view,
 * reached through the error task's runner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ActionView;

final class ErrorExitClickListener implements DialogInterface.OnClickListener {
	private ActionErrorTask owner;

	ErrorExitClickListener(ActionErrorTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getActivity(owner.owner.actionView).finish();
	}
}
