package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A nearby shop: its row in the nearby list and its detail page. Text fields are never null. */
public class ShopAroundItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
	public String imageUrl;
	public String businessHours;
	/** The distance from the user, as the server words it ("350m"). */
	public String distance;
	public String introduction;
	public String address;
	public String phone;
	/** The shop's own web page, shown under the detail. */
	public String detailUrl;
	public String note;
	/** 1 when the shop gives a discount ("折"). */
	public int discountType;

	public ShopAroundItem(JSONObject json) {
		id = json.optInt("ShopID");
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		businessHours = json.optString("BusinessHours");
		distance = json.optString("Distance");
		introduction = json.optString("Introduction");
		address = json.optString("Address");
		phone = json.optString("Phone");
		detailUrl = json.optString("DetailUrl");
		note = json.optString("Note");
		discountType = json.optInt("DiscountType");
	}
}
