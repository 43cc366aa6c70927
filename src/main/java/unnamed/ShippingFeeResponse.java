package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** The shipping fees of a cart to a receiver, one ShippingFeeItem per shop. */
public final class ShippingFeeResponse {
	public JsonStatusResult result;
	public ArrayList items = new ArrayList();

	public ShippingFeeResponse(JsonResponse json) {
		result = new JsonStatusResult(json.getObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new ShippingFeeItem(list.optJSONObject(i)));
	}
}
