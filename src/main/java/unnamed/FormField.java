package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server form: what kind of input it is, its name (the key its value is sent
 * under), label, first value and options. A drop-down whose options depend on another one names
 * that one as its parent and its options' catalog. An image has its URL and source id; a row of
 * the row layout has the actions of its button.
 */
public class FormField implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final int TEXT = 0;
	public static final int MULTILINE = 1;
	public static final int PASSWORD = 2;
	public static final int SELECT = 3;
	public static final int CHECKBOXES = 4;
	public static final int COMPOSE = 5;
	public static final int PHOTO = 6;
	public static final int FILE = 7;
	public static final int IMAGE = 8;
	public static final int LABEL = 9;
	public int type;
	public String name;
	public String label;
	public String value;
	public ArrayList options = new ArrayList();
	/** The name of the drop-down whose choice gives this one its options, or "". */
	public String parent;
	public String catalogId;
	public String imageUrl;
	public String sourceId;
	public ActionGroup group;

	public FormField(JSONObject json) {
		type = json.optInt("Type");
		name = json.optString("Name");
		label = json.optString("Label");
		value = json.optString("Value");
		JSONArray array = json.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new FormOption(array.optJSONObject(i)));
		parent = json.optString("Parent");
		catalogId = json.optString("CataLogID");
		imageUrl = json.optString("ImageUrl");
		sourceId = json.optString("SourceID");
		group = new ActionGroup();
		group.items = ActionItem.parseList(json.optJSONArray("Actions"));
	}
}
