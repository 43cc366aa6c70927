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

	public CouponItem(JSONObject item) {
		type = item.optInt("Type");
		id = item.optInt("ID");
		title = item.optString("Title");
		startDate = item.optString("StartDate");
		endDate = item.optString("EndDate");
		hasDateRange = startDate.length() > 0 && endDate.length() > 0;
		if (item.optString("SubTitle").length() > 0)
			subtitleInfo = new TextInfo(item.optString("SubTitle"));
		if (item.optString("Limit").length() > 0)
			limitInfo = new TextInfo(item.optString("Limit"));
		priceValue = item.optString("Price");
		priceUnit = item.optString("Unit");
		quantityText = item.optString("Quantity");
		if (item.optJSONObject("Action") != null)
			action = new ActionItem(item.optJSONObject("Action"));
	}
}
