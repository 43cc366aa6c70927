package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/** Small helpers: hashes for cache names, dp sizes, drawable look-up and the network check. */
public final class Md5Util {
	/** The lower-case hex MD5 of the text. */
	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The width to request for an image in an item; with limit, never wider than the item. */
	public static int fitSize(int itemWidth, int imageWidth, boolean limit) {
		if (imageWidth <= 0 || (limit && imageWidth > itemWidth))
			return itemWidth;
		return imageWidth;
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** True when a network connection is up. */
	public static boolean check(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
