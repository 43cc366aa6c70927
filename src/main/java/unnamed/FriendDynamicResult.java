package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** A page of the friends' feed: what the user's friends have lately written. */
public class FriendDynamicResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public JsonStatusResult status;
	/** One map per entry, with the keys "NickName", "Time" and "Content". */
	public ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

	public FriendDynamicResult(JsonResponse answer) {
		status = new JsonStatusResult(answer.getObject("StatusInfo"));
		JSONArray list = answer.optJSONArray("Dynamics");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject entry = list.optJSONObject(i);
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("NickName", entry.optString("NickName"));
			item.put("Time", entry.optString("Time"));
			item.put("Content", entry.optString("Content"));
			items.add(item);
		}
	}
}
