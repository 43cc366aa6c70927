package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One order of one shop in "my orders": its goods, state and the actions the user may take on it. */
public final class OrderGroup {
	/** Number of goods lines; a group is shown only when it has some. */
	public int count;
	public ArrayList items = new ArrayList();
	public String shopName;
	public String date;
	public Status status;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public long sellerId;

	public OrderGroup(JSONObject json) {
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new OrderItem(list.optJSONObject(i)));
		count = items.size();
		shopName = json.optString("ShopName");
		date = json.optString("Date");
		status = new Status(json.optString("StatusText"));
		list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++)
			actions.add(new ActionItem(list.optJSONObject(i)));
		sellerId = json.optLong("SellerID");
	}

	/** The order's state as the row shows it. */
	public static final class Status {
		private final String text;

		Status(String text) {
			this.text = text;
		}

		public CharSequence getText() {
			return text;
		}
	}
}
