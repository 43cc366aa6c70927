package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The splash page of the launcher and the splash icon shown over the home screen. */
public final class SplashConfig {
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	/** How long the splash page shows, in ms; 0 or less means 3000. */
	public int delay;
	/** The splash page, a path under the assets' www folder. */
	public String page;
	/** The splash icon's image; "" for none. */
	public String imageUrl;
	/** 0: a tap on the icon opens its first action. */
	public int linkType;
	/** The icon's actions; the first one opens on a tap. */
	public ArrayList actions;
	/** How long the icon shows, in ms; 0 or less means 3000. */
	public int duration;

	public SplashConfig(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		fullScreen = json.optBoolean("FullScreen");
		landscape = json.optBoolean("Landscape");
		portrait = json.optBoolean("Portrait");
		delay = json.optInt("Delay");
		page = json.optString("Page", "index.html");
		imageUrl = json.optString("ImageUrl");
		linkType = json.optInt("LinkType");
		actions = ActionItem.parseList(json.optJSONArray("Actions"));
		duration = json.optInt("Duration");
	}
}
