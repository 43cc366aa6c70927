package unnamed;

import org.json.JSONObject;

/** The business card of a place on the map: logo, enterprise, contact name, memo and phone. */
public class MapCard {
	public JsonStatusResult result;
	public String logoUrl;
	public String title;
	public String name;
	public String memo;
	public String phone;

	public MapCard(JsonResponse answer) {
		result = new JsonStatusResult(answer.getObject("StatusInfo"));
		JSONObject card = answer.getObject("Card");
		if (card == null)
			card = new JSONObject();
		logoUrl = card.optString("LogoUrl");
		title = card.optString("Title");
		name = card.optString("Name");
		memo = card.optString("Memo");
		phone = card.optString("Phone");
	}
}
