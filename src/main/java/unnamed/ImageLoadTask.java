package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.ImageViewerActivity;
import cn.zhui.client3692580.R;

import java.net.URLEncoder;

/**
 * Loads the picture of a source (SourceID): asks the server for it, then shows it in the full viewer's
 * web view, or as a bitmap in the image dialog. A refusal or an error is shown as a toast.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, Object> {
	private Activity activity;
	private String source;
	private String title;

	/** activity is an ImageViewerActivity or an ImageViewDialogActivity. */
	public ImageLoadTask(Activity activity, String source) {
		this.activity = activity;
		this.source = source;
	}

	/** Answers the refused status, the dialog's bitmap or the viewer's URL, or the exception. */
	@Override
	protected final Object doInBackground(Void... params) {
		try {
			JsonResponse answer = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/content/SourceImage."
					+ AppConfig.pageExtension + "?SourceID=" + URLEncoder.encode(source)
					+ AppConfig.getCommonParams(activity), 0, false, false);
			JsonStatusResult status = new JsonStatusResult(answer.getObject("StatusInfo"));
			if (!status.success)
				return status;
			title = answer.optString("Title");
			if (activity instanceof ImageViewDialogActivity) {
				int size = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
				return HttpClient.fetchBitmap(activity,
						Logger.resolveImageUrl(activity, answer.optString("ImageUrl"), size, 0));
			}
			return Logger.resolveImageUrl(activity, answer.optString("ImageUrl"), 0, 0);
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result instanceof JsonStatusResult) {
			Toast.makeText(activity, ((JsonStatusResult) result).message, Toast.LENGTH_LONG).show();
		} else if (result instanceof Exception) {
			Toast.makeText(activity, activity.getString(R.string.web_load_error) + ": " + ((Exception) result).getMessage(),
					Toast.LENGTH_LONG).show();
		} else {
			activity.setTitle(title);
			if (result instanceof Bitmap)
				ImageViewDialogActivity.getImageView((ImageViewDialogActivity) activity).setImageBitmap((Bitmap) result);
			else
				ImageViewerActivity.getWebView((ImageViewerActivity) activity).loadUrl((String) result);
		}
	}
}
