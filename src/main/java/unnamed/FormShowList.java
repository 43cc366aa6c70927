package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form the server describes (extra "ApiFormShowList"): its title, how it is laid out (0 = the
 * fields one under the other with the action buttons below, else one row per field), its fields
 * and its action buttons. The answer to a submitted form has the same shape.
 */
public class FormShowList implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionResult status;
	public String title;
	public int layoutType;
	public ArrayList fields = new ArrayList();
	public ArrayList actions;

	public FormShowList(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("Title", null);
		layoutType = json.optInt("LayoutType");
		JSONArray array = json.optJSONArray("Fields");
		for (int i = 0; array != null && i < array.length(); i++)
			fields.add(new FormField(array.optJSONObject(i)));
		actions = ActionItem.parseList(json.optJSONArray("Actions"));
	}
}
