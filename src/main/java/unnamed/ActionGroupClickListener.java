/*
 * Click handler that runs the first item of an action group through the action view, using the
 * view's activity and the page's current selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.ActionView;

public final class ActionGroupClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ActionGroup group;

	public ActionGroupClickListener(ActionView actionView,
			ActionGroup group) {
		this.actionView = actionView;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {

		// The group must hold at least one item, because an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		ActionView.runAction(actionView,
				ActionView.getActivity(actionView),
				(ActionItem) group.items.get(0),
				ActionView.getPageData(actionView).selection);

	}
}
