package unnamed;

import android.text.Html;

import org.json.JSONObject;

/**
 * One coupon of the user. An id of 0 is a coupon the user holds; any other id is the log id of a
 * coupon offered to the user, to accept or reject.
 */
public final class CouponItem {
	/** A text of the coupon that the server may mark up, e.g. its subtitle or its order limit. */
	public static final class TextInfo {
		public String value;

		TextInfo(String value) {
			this.value = value;
		}

		public CharSequence getText() {
			return Html.fromHtml(value);
		}
	}

	public int type;
	public int id;
	public String title;
	public boolean hasDateRange;
	public String startDate;
	public String endDate;
	public TextInfo subtitleInfo;
	public TextInfo limitInfo;
	public String priceValue;
	public String priceUnit;
	public String quantityText;
	public ActionItem action;

	public CouponItem(JSONObject json) {
		type = json.optInt("Type");
		id = json.optInt("ID");
		title = json.optString("Title");
		startDate = json.optString("StartDate");
		endDate = json.optString("EndDate");
		hasDateRange = startDate.length() > 0 && endDate.length() > 0;
		if (json.optString("SubTitle").length() > 0)
			subtitleInfo = new TextInfo(json.optString("SubTitle"));
		if (json.optString("Limit").length() > 0)
			limitInfo = new TextInfo(json.optString("Limit"));
		priceValue = json.optString("Price");
		priceUnit = json.optString("Unit");
		quantityText = json.optString("Quantity");
		if (json.optJSONObject("Action") != null)
			action = new ActionItem(json.optJSONObject("Action"));
	}
}
