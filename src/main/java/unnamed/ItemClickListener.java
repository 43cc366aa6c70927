/*
 * Opens the action group at the clicked position for clicks from any list other than the main grid
 * view. A group with several items launches its first item together with an InnerItem wrapping the
 * whole group. A single-item group launches that item alone. An empty group, or a position past
 * the end of the group list, does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3692580.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if ((parent != main.getGridView(this.activity))
				&& (main.getConfig(this.activity).groups.size() > position))
			if (((ActionGroup) main.getConfig(this.activity).groups.get(position)).items
					.size() > 1) {
				InnerItem innerItem = new InnerItem(true, (ActionGroup) main
						.getConfig(this.activity).groups.get(position), null);
				ActionLauncher.launch(this.activity,
						(ActionItem) ((ActionGroup) main
								.getConfig(this.activity).groups.get(position)).items.get(0),
						innerItem);
			} else if (((ActionGroup) main.getConfig(this.activity).groups.get(
					position)).items.size() == 1)
				ActionLauncher.launch(this.activity,
						(ActionItem) ((ActionGroup) main
								.getConfig(this.activity).groups.get(position)).items.get(0),
						null);
	}
}
