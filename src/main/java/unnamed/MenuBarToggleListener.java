/*
 * Click listener that calls the menu bar's toggle method on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.BaseMenuBar;

/**
 * Toggles the menu bar when clicked.
 *
 */
public final class MenuBarToggleListener implements View.OnClickListener {

	private BaseMenuBar menuBar;

	public MenuBarToggleListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onClick(View v) {
		this.menuBar.toggle();

	}

}
