package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of actions; a group of several opens its first one with the others as tabs. */
public class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String displayName = "";
	public String iconUrl = "";
	public String comment = "";
	public ArrayList items = new ArrayList();

	public ActionGroup() {
	}

	public ActionGroup(JSONObject json) {
		id = json.optInt("ID");
		displayName = json.optString("Title");
		iconUrl = json.optString("IconUrl");
		comment = json.optString("Comment");
		items = ActionItem.parseList(json.optJSONArray("Items"));
	}
}
