package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer: one JSON object, whose child "StatusInfo" tells success and message. */
public class JsonResponse extends JSONObject {
	public JsonResponse(String text) throws JSONException {
		super(text);
	}

	/** The child object under the key, or null when there is none. */
	public JSONObject getObject(String key) {
		return optJSONObject(key);
	}
}
