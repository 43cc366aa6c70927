package unnamed;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The full-screen ad of the web page screen (PhoneGap) or of HTML mode: its image, how it shows
 * and closes, and the actions a tap on it opens.
 */
public final class AdvConfig {
	/** 0: a tap on the image opens the first action; 1: the image only. */
	public int displayType;
	public int backgroundColor;
	public boolean closeOnTouch;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public String imageUrl;
	/** Minutes that must pass before the ad shows again. */
	public long intervalMinutes;
	/** Milliseconds the ad shows before it fades. */
	public int displayDuration;

	public AdvConfig(Context context, JSONObject json) throws Exception {
		displayType = json.optInt("DisplayType");
		backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#000000"));
		closeOnTouch = json.optBoolean("CloseOnTouch");
		JSONArray items = json.optJSONArray("Actions");
		for (int i = 0; items != null && i < items.length(); i++)
			actions.add(new ActionItem(items.getJSONObject(i)));
		imageUrl = Logger.resolveImageUrl(context, json.optString("ImageUrl"), 0, 0);
		intervalMinutes = json.optLong("IntervalMinutes");
		displayDuration = json.optInt("DisplayDuration");
	}

	/** The ad of the screen ("web" or "html") from the server; null when it has none or cannot be had. */
	public static AdvConfig load(Context context, String screen) {
		try {
			JsonResponse json = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/utility/Adv."
					+ AppConfig.pageExtension + "?Screen=" + screen + AppConfig.getCommonParams(context), 0, true, false);
			JSONObject adv = json.getObject("Adv");
			return adv == null ? null : new AdvConfig(context, adv);
		} catch (Exception e) {
			Logger.error("AdvConfig", "no ad", e);
			return null;
		}
	}
}
