/*
 * Background body of an action request. It fetches the response for the view's action item and
 * stores it on the view. It then dismisses the progress dialog and either shows the result or
 * posts a failure or error task to the view's handler.
 */
package unnamed;

import cn.zhui.client3692580.view.ActionView;

public final class ActionRunner implements Runnable {
	final ActionView actionView;

	public ActionRunner(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void run() {
		try {
			// The response is stored on the view before the status check, so that the later
			// getResponse calls and showResult read this same response.
			ActionView.setResponse(this.actionView, ( Logger.requestAction(ActionView.getActivity(this.actionView), ActionView.getActionItem(this.actionView).url, ActionView.getActionItem(this.actionView).actionId, ActionView.getActionItem(this.actionView).parameters, ActionView.getActionItem(this.actionView).postData, ActionView.getActionItem(this.actionView), false)));
			ActionView.getProgressDialog(this.actionView).dismiss();
			if (!ActionView.getResponse(this.actionView).status.success) {
				JsonStatusResult result =ActionView.getResponse(this.actionView).status;
				this.actionView.handler.post(new ActionFailureTask(this, result));
			}else{
				ActionView.showResult(this.actionView);
				ActionView.setFinished(this.actionView, true);
			}
			
		} catch (Exception e) {
			// Any exception from the request, the status check or showResult dismisses the dialog
			// and hands the exception to ActionErrorTask.
			ActionView.getProgressDialog(this.actionView).dismiss();			
			this.actionView.handler.post(new ActionErrorTask(this, e));
		}
	}
}
