package unnamed;

import android.view.View;

import cn.zhui.client3692580.main;

/** A grid cell of the home screen (other than "more"): opens its action. */
final class ListItemClickListener implements View.OnClickListener {
	private MainListAdapter adapter;
	private ActionItem item;

	ListItemClickListener(MainListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		main.getHandler().post(new EntryOpener(adapter.activity, item));
	}
}
