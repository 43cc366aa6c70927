package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ManageAccountActivity;

/** The menu's account entry: closes the menu and opens the account screen. */
final class MenuAccountClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuAccountClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();
		Intent intent = new Intent(this.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.adapter.activity.startActivity(intent);
	}
}
