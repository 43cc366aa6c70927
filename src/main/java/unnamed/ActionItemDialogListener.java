package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ActionView;

/**
 * Handles a choice made in the action dialog.
 *
 */
public final class ActionItemDialogListener implements DialogInterface.OnClickListener {

	private ActionView actionView;

	private ActionResult result;

	private CharSequence[] choices;

	public ActionItemDialogListener(ActionView actionView, ActionResult result,
			CharSequence[] choices) {
		this.actionView = actionView;
		this.result = result;
		this.choices = choices;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Choice indexes map first onto the offered actions; the index just past them is the
		// retry entry while a retry is allowed.
		if (which < result.actions.size()) {

			ActionItem item = (ActionItem) result.actions.get(which);
			ActionLauncher.launch(ActionView.getActivity(actionView), item, null);

		} else if (which == result.actions.size() && !result.noRetry) {

			// The progress dialog is shown before the request runs again.
			ActionView.getProgressDialog(actionView).show();

			new Thread(ActionView.getLoadTask(actionView)).start();

		} else {
			
			// Only the last choice finishes the activity; other trailing indexes do nothing.
			if ( which == choices.length-1) {
				ActionView.getActivity(actionView).finish();
			}
			
		}

	}
}
