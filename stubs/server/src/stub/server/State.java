/* Part of the stand-in backend (see StubServer): the in-memory state, seeded from data.json. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class State {
	/** The whole state: data.json's sections, changed in place by the endpoints. */
	public final JSONObject data;
	private long nextId = 1000;

	State(String json) throws JSONException {
		data = new JSONObject(json);
	}

	/** A section of the state; a missing one is created empty. */
	public JSONArray list(String name) throws JSONException {
		JSONArray list = data.optJSONArray(name);
		if (list == null)
			data.put(name, list = new JSONArray());
		return list;
	}

	public JSONObject object(String name) throws JSONException {
		JSONObject object = data.optJSONObject(name);
		if (object == null)
			data.put(name, object = new JSONObject());
		return object;
	}

	/** The first entry of the list whose field has the value (compared as text), or null. */
	public JSONObject find(String list, String field, Object value) throws JSONException {
		JSONArray items = list(list);
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (String.valueOf(value).equals(item.optString(field, null)))
				return item;
		}
		return null;
	}

	public long newId() {
		return ++nextId;
	}

	/** The account that the login string names, or null. */
	public JSONObject accountByLogin(String loginString) {
		if (loginString == null || loginString.length() == 0)
			return null;
		try {
			return find("Accounts", "LoginStr", loginString);
		} catch (JSONException e) {
			return null;
		}
	}
}
