package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu entry. */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuAdapter adapter) {
	}
}
