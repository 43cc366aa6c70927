package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ActionView;

/**
 * Handles a choice made in the action dialog.
 *
 */
public final class ActionItemDialogListener implements DialogInterface.OnClickListener {

	private ActionView actionView;

	private ActionResult dialogItems;

	private CharSequence[] choices;

	public ActionItemDialogListener(ActionView actionView, ActionResult dialogItems,
			CharSequence[] choices) {
		this.actionView = actionView;
		this.dialogItems = dialogItems;
		this.choices = choices;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Choice indexes map first onto the loaded actions; the index just past them is the
		// load-more entry while more remain.
		if (which < dialogItems.actions.size()) {

			ActionItem curItem = (ActionItem) dialogItems.actions.get(which);
			ActionLauncher.launch(ActionView.getActivity(actionView), curItem, null);

		} else if (which == dialogItems.actions.size() && !dialogItems.allLoaded) {

			// The loading dialog is shown before the load-more thread starts.
			ActionView.getLoadingDialog(actionView).show();

			Thread thread = new Thread(ActionView.getLoadMoreRunnable(actionView));
			thread.start();

		} else {
			
			// Only the last choice finishes the activity; other trailing indexes do nothing.
			if ( which == choices.length-1) {
				ActionView.getActivity(actionView).finish();
			}
			
		}

	}
}
