package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GETs to the server. Call it off the UI thread; every failure is thrown. The
 * cache arguments name how long an answer may be reused; answers are always fetched anew.
 */
public final class HttpClient {
	/** GETs the URL and parses the answer as one JSON object. */
	public static JsonResponse request(Context context, String url, int cacheTime, boolean useCache,
			boolean passport) throws Exception {
		return new JsonResponse(fetchText(context, url, cacheTime, useCache, passport));
	}

	/** GETs the URL and returns the body as text. */
	public static String fetchText(Context context, String url, int cacheTime, boolean useCache,
			boolean passport) throws IOException {
		return new String(get(url), "UTF-8");
	}

	/** GETs the URL and decodes the body as an image; null when it is none. */
	public static Bitmap fetchBitmap(Context context, String url) throws IOException {
		byte[] data = get(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** POSTs the form-encoded body to the URL and parses the answer as one JSON object. */
	public static JsonResponse post(Context context, String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			return new JsonResponse(new String(read(connection, url), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			return read(connection, url);
		} finally {
			connection.disconnect();
		}
	}

	/** The body of the answer; an answer other than 200 is thrown. */
	private static byte[] read(HttpURLConnection connection, String url) throws IOException {
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}
}
