package unnamed;

import org.json.JSONObject;

/** One picture kept by the server ("PicID"). */
public class PicItem {
	public String picId;

	public PicItem(JSONObject json) {
		picId = json.optString("PicID");
	}
}
