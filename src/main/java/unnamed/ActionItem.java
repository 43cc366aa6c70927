package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An action the server describes: what it opens (type, the codes listed in ActionLauncher), what
 * to load for it and how to show it.
 */
public class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/** The screen the action opens; see the codes in ActionLauncher. */
	public int type;
	public int zid;
	/** The server's ActionID of the action. */
	public int actionId;
	public String sourceId = "";
	/** A raw "&k=v" tail appended to the action's requests. */
	public String actionParam = "";
	public int moduleId;
	public String url = "";
	public String parameters = "";
	public String postData = "";
	/** The server that answers the action; "" for the configured one. */
	public String serverType = "";
	/** How long an answer may be reused; below 0 it is not cached. */
	public int cacheTime = -1;
	/** False opens the screen without keeping it in the back stack. */
	public boolean keepHistory = true;
	public String data = "";
	/** True once the user has confirmed the action. */
	public boolean checked;
	public boolean isComment;
	public String displayName = "";
	public String iconUrl = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		zid = json.optInt("ZID");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		actionParam = json.optString("ActionParam");
		moduleId = json.optInt("ModuleID");
		url = json.optString("Url");
		parameters = json.optString("Parameters");
		postData = json.optString("PostData");
		serverType = json.optString("ServerType");
		cacheTime = json.optInt("CacheTime", -1);
		keepHistory = json.optBoolean("KeepHistory", true);
		data = json.optString("Data");
		checked = json.optBoolean("Checked");
		isComment = json.optBoolean("IsComment");
		displayName = json.optString("Title");
		iconUrl = json.optString("IconUrl");
	}

	/** The actions of a JSON array; an absent array gives an empty list. */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new ActionItem(array.optJSONObject(i)));
		return list;
	}
}
