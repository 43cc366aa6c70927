package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One block of a module page: how its cells look, and the cells. */
public class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 0 natural size, 1-3 icons of 32, 48 or 64 dp, 4 full-width images. */
	public int iconMode;
	public boolean hideText;
	/** 0 keeps the row's own background; 8 stripes and 9 shades the rows. */
	public int style;
	/** 0 no title bar, 1 primary colour, 2 secondary colour. */
	public int titleBarMode;
	public int columns;
	/** 0 a grid of cells, 1 a list of rows, 2 a list of pictures that open in the image dialog. */
	public int listMode;
	public ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();

	public ModuleConfig(JSONObject json) {
		iconMode = json.optInt("IconMode");
		hideText = json.optBoolean("HideText");
		style = json.optInt("Style");
		titleBarMode = json.optInt("TitleBarMode");
		columns = json.optInt("Columns", 1);
		listMode = json.optInt("ListMode");
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new ModuleItem(list.optJSONObject(i)));
	}
}
