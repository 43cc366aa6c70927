package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's configuration from the server (/home/AppConfig): what the home screen shows, the grid
 * strip, the actions of the home page's links, the splash and the splash icon.
 */
public final class HomeConfig {
	public JsonStatusResult status;
	/** Passed on as mode "1" (else "0") when a type-260 grid item opens. */
	public boolean enabled;
	public boolean hideAccount;
	/** Whole app in the HTML-mode shell (HtmlModeActivity). */
	public boolean htmlMode;
	/** 0: the simple list; any other value: the "plus" list with a comment line. */
	public int listMode;
	/** Grid style (MyApplication.layoutStyle); 26 shows unread badges instead of "more". */
	public int layoutStyle;
	/** The home page's HTML; "" when the home is a list or a module page. */
	public String html;
	/** The module page shown as home; 0 when none. */
	public int moduleId;
	public ModulePage modulePage;
	/** Actions that the home page's "action:N" links name by index. */
	public ArrayList actions = new ArrayList();
	/** The home list's groups, one row each. */
	public ArrayList groups = new ArrayList();
	/** The rows of the home list: "ItemImage" (URL), "ItemText", "ItemComment". */
	public List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	public ArrayList gridItems = new ArrayList();
	public SplashConfig splash;

	public HomeConfig(JSONObject json) {
		status = new JsonStatusResult(json.optJSONObject("StatusInfo"));
		enabled = json.optBoolean("Enabled");
		hideAccount = json.optBoolean("HideAccount");
		htmlMode = json.optBoolean("HtmlMode");
		listMode = json.optInt("ListMode");
		layoutStyle = json.optInt("LayoutStyle");
		html = json.optString("Html");
		moduleId = json.optInt("ModuleID");
		actions = ActionItem.parseList(json.optJSONArray("Actions"));
		gridItems = ActionItem.parseList(json.optJSONArray("GridItems"));
		JSONArray list = json.optJSONArray("Groups");
		for (int i = 0; list != null && i < list.length(); i++) {
			ActionGroup group = new ActionGroup(list.optJSONObject(i));
			groups.add(group);
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("ItemImage", group.iconUrl);
			row.put("ItemText", group.displayName);
			row.put("ItemComment", group.comment);
			rows.add(row);
		}
		splash = new SplashConfig(json.optJSONObject("Splash"));
	}

	/** The configuration saved as text; an unreadable one gives the defaults. */
	public static HomeConfig load(String text) {
		try {
			return new HomeConfig(new JSONObject(text));
		} catch (Exception e) {
			return new HomeConfig(new JSONObject());
		}
	}
}
