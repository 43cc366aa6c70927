package unnamed;

import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import cn.zhui.client3692580.main;

/** The home list's adapter: like SimpleAdapter, but an image value is a URL given to main's image loader. */
public final class ImageListAdapter extends SimpleAdapter {
	private final main activity;

	public ImageListAdapter(main activity, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(activity, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public void setViewImage(ImageView view, String url) {
		activity.imageLoader.loadSizedImage(activity, url, view, null, 0, 0, null, ImageLoader.SOURCE_NETWORK);
	}
}
