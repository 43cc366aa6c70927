package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The options of a dependent drop-down for the choice made in its parent ("Options"). */
public class CatalogResponse {
	public JsonStatusResult status;
	public ArrayList options = new ArrayList();

	public CatalogResponse(JSONObject json) {
		status = new JsonStatusResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new FormOption(array.optJSONObject(i)));
	}
}
