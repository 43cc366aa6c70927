/*
 * Retry button of the action error dialog: it shows the progress dialog again and runs the view's
 * load task on a new thread, repeating the request.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ActionView;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {
	private ActionErrorTask owner;

	ErrorRetryClickListener(ActionErrorTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getProgressDialog(this.owner.owner.actionView).show();
		new Thread(ActionView.getLoadTask(this.owner.owner.actionView)).start();
	}
}
