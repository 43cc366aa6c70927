package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of a module block (ModuleGridAdapter). */
final class ModuleItemHolder {
	ImageView image;
	TextView text;
	View titleBar;

	ModuleItemHolder(ModuleGridAdapter adapter, byte unused) {
	}
}
