package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of the image viewer's bottom grid. */
final class GridItemViewHolder {
	ImageView icon;
	TextView text;

	GridItemViewHolder(ImageGridAdapter adapter) {
	}
}
