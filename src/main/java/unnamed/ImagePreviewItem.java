package unnamed;

import org.json.JSONObject;

/** A small picture of a user, shown in a strip; a tap opens that user's page. */
public class ImagePreviewItem {
	public String imageUrl;
	public String userId;

	public ImagePreviewItem(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		userId = json.optString("UserID");
	}
}
