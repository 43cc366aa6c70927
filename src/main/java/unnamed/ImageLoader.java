package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into image views: the image is read off the UI thread and set on the UI thread. A
 * view that was given another image meanwhile keeps the newer one.
 */
public final class ImageLoader {
	/** Read from the network. */
	public static final int SOURCE_NETWORK = 0;
	/** Read from the network once, then from the app's file cache. */
	public static final int SOURCE_CACHED = 2;
	/** A local file path. */
	public static final int SOURCE_FILE = 5;
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	/**
	 * Loads the image at url ("/path" is taken from the server) into the view. hint is a Bitmap
	 * shown until the image arrives, or a Handler that gets message 0 once it is set, or
	 * null. A width or height above 0 scales the image (one side 0 keeps the proportion). cacheKey
	 * names the cached file (the url when null or ""); source is SOURCE_NETWORK, SOURCE_CACHED or
	 * SOURCE_FILE.
	 */
	public void loadSizedImage(final Context context, String url, final ImageView view, Object hint,
			final int width, final int height, String cacheKey, final int source) {
		if (url == null || url.length() == 0)
			return;
		if (hint instanceof Bitmap)
			view.setImageBitmap((Bitmap) hint);
		final Handler notify = hint instanceof Handler ? (Handler) hint : null;
		final String fullUrl = source == SOURCE_FILE ? url : Logger.resolveImageUrl(context, url, 0, 0);
		final String cacheName = "ZHUI_ICONCACHE_"
				+ Md5Util.md5(cacheKey == null || cacheKey.length() == 0 ? fullUrl : cacheKey) + ".png";
		synchronized (pending) {
			pending.put(view, fullUrl);
		}
		executor.execute(new Runnable() {
			public void run() {
				try {
					final Bitmap bitmap = scale(read(context, fullUrl, source, cacheName), width, height);
					mainHandler.post(new Runnable() {
						public void run() {
							synchronized (pending) {
								if (bitmap == null || !fullUrl.equals(pending.get(view)))
									return;
								pending.remove(view);
							}
							view.setImageBitmap(bitmap);
							if (notify != null)
								notify.sendEmptyMessage(0);
						}
					});
				} catch (Exception e) {
					Logger.error("ImageLoader", fullUrl, e);
				}
			}
		});
	}

	private static Bitmap read(Context context, String url, int source, String cacheName) throws Exception {
		if (source == SOURCE_FILE)
			return BitmapFactory.decodeFile(url);
		File cached = context.getFileStreamPath(cacheName);
		if (source == SOURCE_CACHED && cached.exists())
			return BitmapFactory.decodeFile(cached.getAbsolutePath());
		Bitmap bitmap = HttpClient.fetchBitmap(context, url);
		if (source == SOURCE_CACHED && bitmap != null) {
			FileOutputStream out = context.openFileOutput(cacheName, Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
		}
		return bitmap;
	}

	private static Bitmap scale(Bitmap bitmap, int width, int height) {
		if (bitmap == null || (width <= 0 && height <= 0))
			return bitmap;
		int w = width > 0 ? width : bitmap.getWidth() * height / bitmap.getHeight();
		int h = height > 0 ? height : bitmap.getHeight() * width / bitmap.getWidth();
		return Bitmap.createScaledBitmap(bitmap, Math.max(w, 1), Math.max(h, 1), true);
	}
}
