package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.zhui.client3692580.R;

/** Logging, the app's common dialogs, and the server calls whose answers become models. */
public final class Logger {
	private static final String TAG = "Zhui";

	public static void log(String message) {
		log(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** Shows a spinning progress dialog and returns it. */
	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean cancelable) {
		return ProgressDialog.show(context, title, message, false, cancelable);
	}

	/** Shows a message with an OK button. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.common_ok, null).show();
	}

	/**
	 * The full URL of the image at the given size in pixels; a path is taken from the server, and 0
	 * leaves that side free.
	 */
	public static String resolveImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0)
			return url;
		if (url.startsWith("/"))
			url = AppConfig.getBaseUrl(context, "") + url;
		if (width <= 0 && height <= 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}
}
