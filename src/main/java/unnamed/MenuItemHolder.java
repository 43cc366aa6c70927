package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu entry. */
final class MenuItemHolder {
	private MenuAdapter adapter;
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
