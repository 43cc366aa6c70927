package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One cell of a module block: its icon, its title and the action it opens. */
public class ModuleItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/** May hold "{0}", which the adapter replaces with the icon size, e.g. "48x48". */
	public String iconUrl;
	public String title;
	public int imageWidth;
	public int imageHeight;
	public ActionItem action;

	public ModuleItem(JSONObject json) {
		iconUrl = json.optString("IconUrl");
		title = json.optString("Title");
		imageWidth = json.optInt("ImageWidth", 1);
		imageHeight = json.optInt("ImageHeight", 1);
		JSONObject action = json.optJSONObject("Action");
		if (action != null)
			this.action = new ActionItem(action);
	}
}
