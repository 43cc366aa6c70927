package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One goods item as its detail page shows it. */
public final class WeShopDetailData {
	public Info info = new Info();
	/** The large detail picture in the expanding panel. */
	public String imageUrl = "";
	public Content content = new Content();
	/** The users who bought it (ImagePreviewItem). */
	public ArrayList<ImagePreviewItem> buyers = new ArrayList<ImagePreviewItem>();

	public WeShopDetailData() {
	}

	public WeShopDetailData(JsonResponse json) {
		info.showImage = json.optBoolean("ShowImage");
		info.title = json.optString("Title");
		info.price = json.optString("Price");
		info.specs = json.optString("Specs");
		imageUrl = json.optString("ImageUrl");
		content.text = json.optString("Description");
		JSONArray list = json.optJSONArray("Pictures");
		for (int i = 0; list != null && i < list.length(); i++)
			content.pictures.add(list.optString(i));
		list = json.optJSONArray("Buyers");
		for (int i = 0; list != null && i < list.length(); i++)
			buyers.add(new ImagePreviewItem(list.optJSONObject(i)));
	}

	/** The head of the page. */
	public static final class Info {
		public boolean showImage;
		public String title = "";
		public String price = "";
		/** The text of the expanding panel. */
		public String specs = "";
	}

	/** The pictures of the strip and the description of the first tab. */
	public static final class Content {
		public ArrayList<String> pictures = new ArrayList<String>();
		public String text = "";
	}
}
