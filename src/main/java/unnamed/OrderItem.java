/*
 * Parses one goods line of an order from JSON. Missing strings become empty text, and missing IDs
 * become 0.
 */
package unnamed;

import org.json.JSONObject;

/** One goods line of an order group. */
public final class OrderItem {
	public String thumbnailUrl;
	public String subtitle;
	public long itemId;
	public long orderId;

	public OrderItem(JSONObject json) {
		thumbnailUrl = json.optString("ThumbnailUrl");
		subtitle = json.optString("Subtitle");
		itemId = json.optLong("ItemID");
		orderId = json.optLong("OrderID");
	}
}
