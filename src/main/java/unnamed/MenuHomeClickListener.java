/*
 * Menu click that closes the menu and returns to the main screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.main;

final class MenuHomeClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuHomeClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.toggle();

		// Return to the main screen, clearing the activities above it
		Intent intent = new Intent(this.adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing main activity and finishes the activities
		// above it, instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
