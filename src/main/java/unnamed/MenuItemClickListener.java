/*
 * Menu click that notifies the menu bar's callback if one is set. With no callback, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.BaseMenuBar;

final class MenuItemClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuItemClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getMenuCallback(this.adapter.menuBar) != null) {
			BaseMenuBar.getMenuCallback(this.adapter.menuBar).onMenuSelected();
		}
	}
}
