package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** HTML mode's settings: the site and its toolbar. */
public final class HtmlModeConfig {
	/** The site's home page. */
	public String url;
	/** Whether the toolbar has its buttons. */
	public boolean showControls;
	/** Whether a touch on the page restores a collapsed toolbar. */
	public boolean autoRestore;

	public HtmlModeConfig(Context context, JSONObject json) {
		url = json.optString("Url");
		if (url.startsWith("/"))
			url = AppConfig.getBaseUrl(context, "") + url;
		showControls = json.optBoolean("ShowControls");
		autoRestore = json.optBoolean("AutoRestore");
	}
}
