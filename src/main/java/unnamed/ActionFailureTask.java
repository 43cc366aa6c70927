/*
 * Runnable posted by ActionRunner when the server reports a failed status; it passes that status
 * to the view's failure handler and then marks the view finished.
 */
package unnamed;

import cn.zhui.client3692580.view.ActionView;

final class ActionFailureTask implements Runnable {
	private ActionRunner owner;
	private JsonStatusResult result;

	ActionFailureTask(ActionRunner owner, JsonStatusResult result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		this.owner.actionView.handleFailure(result);
		ActionView.setFinished(this.owner.actionView, true);
	}
}
