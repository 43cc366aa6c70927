package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A module page: its native module blocks, or its HTML, and the page background. */
public class ModulePage implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionResult result;
	/** The page as HTML; "" when the page is made of native modules. */
	public String html;
	/** 0 when the page keeps its own background. */
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

	public ModulePage(JSONObject answer) {
		result = new ActionResult(answer.optJSONObject("StatusInfo"));
		html = answer.optString("Html");
		String colour = answer.optString("BackgroundColor");
		if (colour.length() > 0)
			backgroundColor = Color.parseColor(colour);
		backgroundImage = answer.optString("BackgroundImage");
		JSONArray list = answer.optJSONArray("Modules");
		for (int i = 0; list != null && i < list.length(); i++)
			modules.add(new ModuleConfig(list.optJSONObject(i)));
	}
}
