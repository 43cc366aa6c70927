package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one grid cell of the home screen (MainListAdapter). */
final class ItemHolder {
	ImageView image;
	TextView name;
	TextView notice;

	ItemHolder(MainListAdapter adapter) {
	}
}
