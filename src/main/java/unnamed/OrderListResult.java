/*
 * Parses one page of the order list: its status from "StatusInfo" and one OrderGroup per entry of
 * "Groups". A missing array leaves groups empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of "my orders" (Logger.loadOrderGroups). */
public final class OrderListResult {
	public JsonStatusResult result;
	/** The page's OrderGroups. */
	public ArrayList groups = new ArrayList();

	public OrderListResult(JsonResponse json) {
		result = new JsonStatusResult(json.getObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Groups");
		for (int i = 0; list != null && i < list.length(); i++)
			groups.add(new OrderGroup(list.optJSONObject(i)));
	}
}
