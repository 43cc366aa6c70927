/*
 * Fetches the image off the main thread and, back on it, sets it as the view's background; the
 * address first goes through Logger.resolveImageUrl with 0 for width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads an image from the server and makes it the background of a view (a page's background image). */
public final class BackgroundImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final Context context;
	private final View target;
	private final String imageUrl;

	public BackgroundImageLoadTask(Context context, View target, String imageUrl) {
		this.context = context;
		this.target = target;
		this.imageUrl = imageUrl;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			return HttpClient.fetchBitmap(context, Logger.resolveImageUrl(context, imageUrl, 0, 0));
		} catch (Exception e) {
			Logger.error("BackgroundImageLoadTask", imageUrl, e);
			// Any failure is logged and yields null, so onPostExecute leaves the view's current
			// background in place.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			target.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}
}
