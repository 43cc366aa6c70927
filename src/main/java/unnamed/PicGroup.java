/*
 * Collects one PicItem per entry of the answer's "Pics" array. When the array is missing, pics
 * stays empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The pictures a server answer lists ("Pics"). */
public class PicGroup {
	public ArrayList pics = new ArrayList();

	public PicGroup(JSONObject json) {
		JSONArray array = json.optJSONArray("Pics");
		for (int i = 0; array != null && i < array.length(); i++)
			pics.add(new PicItem(array.optJSONObject(i)));
	}
}
