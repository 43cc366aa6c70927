/*
 * Runs one module cell's action through ActionLauncher with the grid adapter's context. The cell
 * is fixed at construction, so each cell needs its own listener.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a module cell.
 */
final class ModuleItemClick implements View.OnClickListener {
	private ModuleGridAdapter adapter;
	private ModuleItem item;

	ModuleItemClick(ModuleGridAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.context, item.action, null);
	}
}
