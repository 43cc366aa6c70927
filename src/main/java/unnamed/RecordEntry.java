package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One record of a list page: a title and a line of text, without a picture. */
public class RecordEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String text;
	/** What a tap opens; null when the row opens nothing. */
	public ActionItem action;

	public RecordEntry(JSONObject json) {
		title = json.optString("Title");
		text = json.optString("Text");
		JSONObject action = json.optJSONObject("Action");
		if (action != null)
			this.action = new ActionItem(action);
	}
}
