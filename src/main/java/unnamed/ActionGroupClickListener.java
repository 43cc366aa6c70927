package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.ActionView;

public final class ActionGroupClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ActionGroup groupSelection;

	public ActionGroupClickListener(ActionView actionView,
			ActionGroup groupSelection) {
		this.actionView = actionView;
		this.groupSelection = groupSelection;
	}

	@Override
	public final void onClick(View v) {

		// Runs only the group's first action, with the page's current selection, so the group must
		// hold at least one action.
		ActionView.runAction(actionView,
				ActionView.getActivity(actionView),
				(ActionItem) groupSelection.items.get(0),
				ActionView.getPageData(actionView).selection);

	}
}
