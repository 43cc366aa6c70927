package unnamed;

import android.view.View;

/** A menu entry of the server's: closes the menu and opens the entry's action. */
final class MenuCustomItemClickListener implements View.OnClickListener {
	private MenuAdapter adapter;
	private ActionItem item;

	MenuCustomItemClickListener(MenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
