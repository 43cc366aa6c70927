package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.FileOutputStream;

/**
 * Fetches pictures in the background: the one picture of a detail page into its view, or the
 * icons of a grid's actions into the icon file cache. The adapter, when given, is told afterwards.
 */
public final class WeShopDetailImageTask extends AsyncTask<Object, Void, Bitmap> {
	private Context context;
	private ImageView imageView;
	private BaseAdapter adapter;
	private String imageUrl;
	/** For a grid: fetch icons again that are in the cache already. */
	private boolean reload;

	public WeShopDetailImageTask(Context context, ImageView imageView, BaseAdapter adapter, String imageUrl) {
		this.context = context;
		this.imageView = imageView;
		this.adapter = adapter;
		this.imageUrl = imageUrl;
	}

	public WeShopDetailImageTask(Context context, ImageView imageView, BaseAdapter adapter, boolean reload) {
		this.context = context;
		this.imageView = imageView;
		this.adapter = adapter;
		this.reload = reload;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		if (imageUrl != null) {
			try {
				return HttpClient.fetchBitmap(context, Logger.resolveImageUrl(context, imageUrl, 0, 0));
			} catch (Exception e) {
				Logger.error("ZhuiDebug", "Could not load " + imageUrl, e);
				return null;
			}
		}
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (!(adapter.getItem(i) instanceof ActionItem))
				continue;
			String url = Logger.resolveImageUrl(context, ((ActionItem) adapter.getItem(i)).iconUrl, 0, 0);
			if (url == null || url.length() == 0)
				continue;
			String fileName = "ZHUI_ICONCACHE_" + Md5Util.md5(url) + ".png";
			if (!reload && context.getFileStreamPath(fileName).exists())
				continue;
			try {
				Bitmap icon = HttpClient.fetchBitmap(context, url);
				FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
				icon.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			} catch (Exception e) {
				Logger.error("ZhuiDebug", "Could not load " + url, e);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (imageView != null && bitmap != null)
			imageView.setImageBitmap(bitmap);
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
}
