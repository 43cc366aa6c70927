package unnamed;

import org.json.JSONObject;

/** An area that the nearby shops can be narrowed to. */
public class ShopAreaItem {
	public int id;
	public String name;

	public ShopAreaItem(JSONObject json) {
		id = json.optInt("AreaID");
		name = json.optString("Name");
	}
}
