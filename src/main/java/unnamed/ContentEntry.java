package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One content of a list page (an article, a picture story, a person...), or the whole of one content. */
public class ContentEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String summary;
	public String imageUrl;
	/** The content itself, as HTML. */
	public String content;
	/** The address of the original, "" when there is none. */
	public String orgUrl;
	/** What a tap opens; null when the row opens nothing. */
	public ActionItem action;

	public ContentEntry(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		content = json.optString("Content");
		orgUrl = json.optString("OrgURL");
		JSONObject action = json.optJSONObject("Action");
		if (action != null)
			this.action = new ActionItem(action);
	}
}
