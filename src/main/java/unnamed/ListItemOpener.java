/*
 * Runnable that launches the first action of a group.
 */
package unnamed;

import android.content.Context;

public final class ListItemOpener implements Runnable {
	private Context activity;
	private ActionGroup list;
	public ListItemOpener(Context activity, ActionGroup list) {
		this.activity = activity;
		this.list = list;
	}
	@Override
	public final void run() {
		// With several items the first is launched, and a new group sharing the same item list is
		// passed along wrapped in an InnerItem. With one item it launches alone, and an empty list
		// does nothing.
		if(list.items.size() > 1) {
			ActionGroup group = new ActionGroup();
			group.items = list.items;
			InnerItem innerItem = new InnerItem(true, group, null);
            ActionLauncher.launch(activity, (ActionItem) list.items.get(0), innerItem);
		} else if(list.items.size() == 1) {
            ActionLauncher.launch(activity, (ActionItem) list.items.get(0), null);
		}
	}
}
