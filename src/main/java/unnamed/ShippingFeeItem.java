package unnamed;

import org.json.JSONObject;

/** The shipping of one shop's goods. */
public final class ShippingFeeItem {
	/** The shop. */
	public long id;
	public ShippingFeeResult result;

	public ShippingFeeItem(JSONObject json) {
		id = json.optLong("ShopID");
		result = new ShippingFeeResult(json.optJSONObject("Result"));
	}
}
