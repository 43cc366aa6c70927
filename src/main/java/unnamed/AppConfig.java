package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3692580.R;

/**
 * The parts every server URL is built from: the base URL, the page extension and the common
 * parameters that carry the session and the location.
 */
public final class AppConfig {
	/** The session of the logged-in user; "" when nobody is logged in. */
	public static String loginString = "";
	/** The last location fix as "latitude,longitude"; "" before the first fix. */
	public static String location = "";
	/** Extension of every server page, without the dot. */
	public static String pageExtension = "json";
	/** The server that answers when a call names none; read from R.string.server_url when null. */
	public static String serverUrl;

	/**
	 * The server's base URL without a trailing "/": the given server when it is not empty, the
	 * configured one otherwise.
	 */
	public static String getBaseUrl(Context context, String server) {
		String url = server;
		if (url == null || url.length() == 0) {
			if (serverUrl == null)
				serverUrl = context.getString(R.string.server_url);
			url = serverUrl;
		}
		while (url.endsWith("/"))
			url = url.substring(0, url.length() - 1);
		return url;
	}

	/** The parameters that end every request, each starting with "&". */
	public static String getCommonParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginString) + "&Location=" + URLEncoder.encode(location);
	}
}
