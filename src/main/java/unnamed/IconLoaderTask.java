/*
 * Loads the splash icon in the background, either from a private-file cache named by the URL's MD5
 * or from the network. A network icon is scaled to 60% of the screen width and cached as PNG.
 * onPostExecute shows a non-null bitmap and makes it clickable when the splash link type is 0. It
 * then marks the splash as shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3692580.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoaderTask extends AsyncTask {
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList actions;

	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);

			if (main.getConfig(this.activity).splash.linkType == 0)
				this.imageView.setOnClickListener(new SplashIconClickListener(this));
			main.setSplashShown(this.activity, true);
		}
		// The shared latch is counted down whether or not a bitmap was obtained.
		main.getLatch().countDown();
	}

	public IconLoaderTask(main activity, Context context, ImageView imageView,ArrayList actions) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.actions = actions;
	}

	private Bitmap loadIcon(String... urls) {
		Bitmap resultBitmap = null;
		try {
			String url = urls[0];
			String fileName = "ZHUI_ICONCACHE_" + Md5Util.md5(url) + ".png";
			if (this.activity.getFileStreamPath(fileName).exists()) {
				resultBitmap = BitmapFactory.decodeFile(this.activity
						.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				Bitmap iconBitmap = HttpClient.fetchBitmap(context, url);
				int iconHeight = iconBitmap.getHeight();
				int iconWidth = iconBitmap.getWidth();
				// Example: a 480 px wide screen gives maxWidth 288, and a 100x50 icon is then
				// scaled to 288x144, keeping the aspect ratio.
				int maxWidth = this.activity.getWindowManager()
						.getDefaultDisplay().getWidth() * 60 / 100;
				int maxHeight = iconHeight * maxWidth / iconWidth;
				resultBitmap = Bitmap.createScaledBitmap(iconBitmap, maxWidth,
						maxHeight, true);
				// The original is recycled only when createScaledBitmap returned a new object,
				// since it may return the same bitmap.
				if (resultBitmap != iconBitmap) iconBitmap.recycle();

				FileOutputStream fos = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				resultBitmap .compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultBitmap;
	}
}
