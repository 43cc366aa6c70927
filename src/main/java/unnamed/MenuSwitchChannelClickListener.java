package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.BaseMenuBar;

/** The menu's switch-channel entry: closes the menu and loads the shown content again. */
final class MenuSwitchChannelClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuSwitchChannelClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		BaseMenuBar.getMenuCallback(this.adapter.menuBar).reload();
	}
}
