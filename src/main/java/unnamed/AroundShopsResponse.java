package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** A page of nearby shops (Logger.fetchAroundShops), with the areas they can be narrowed to. */
public class AroundShopsResponse {
	public JsonStatusResult status;
	public PageResult.Page page;
	/** The page's ShopAroundItems. */
	public ArrayList shops = new ArrayList();
	/** The ShopAreaItems, "all areas" (id 0) first. */
	public ArrayList areas = new ArrayList();
	/** The screen's title, as the server words it. */
	public String info;

	public AroundShopsResponse(JsonResponse answer) {
		status = new JsonStatusResult(answer.getObject("StatusInfo"));
		if (answer.getObject("Page") != null)
			page = new PageResult.Page(answer.getObject("Page"));
		JSONArray list = answer.optJSONArray("Shops");
		for (int i = 0; list != null && i < list.length(); i++)
			shops.add(new ShopAroundItem(list.optJSONObject(i)));
		list = answer.optJSONArray("Areas");
		for (int i = 0; list != null && i < list.length(); i++)
			areas.add(new ShopAreaItem(list.optJSONObject(i)));
		info = answer.optString("Title");
	}
}
