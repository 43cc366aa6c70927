/*
 * Parses a shop home page from JSON text: the status, then the shop's name, picture and
 * introduction when a "Shop" object exists, then the Goods array as Title and Price maps. Without
 * "Shop" those three fields stay null, and without "Goods" the list stays empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** A shop's home page: the shop and the goods it sells. */
public class ShopHomeResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public JsonStatusResult result;
	public String name;
	public String imageUrl;
	public String introduction;
	/** One map per goods, with the keys "Title" and "Price". */
	public ArrayList<HashMap<String, String>> goods = new ArrayList<HashMap<String, String>>();

	/**
	 * Throws JSONException when text is not a JSON object.
	 */
	public ShopHomeResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new JsonStatusResult(json.optJSONObject("StatusInfo"));
		JSONObject shop = json.optJSONObject("Shop");
		if (shop != null) {
			name = shop.optString("Name");
			imageUrl = shop.optString("ImageUrl");
			introduction = shop.optString("Introduction");
		}
		JSONArray list = json.optJSONArray("Goods");
		for (int i = 0; list != null && i < list.length(); i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("Title", list.optJSONObject(i).optString("Title"));
			item.put("Price", list.optJSONObject(i).optString("Price"));
			goods.add(item);
		}
	}
}
