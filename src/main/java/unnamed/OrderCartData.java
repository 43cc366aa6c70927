package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** What the order confirmation shows for a cart: its shops and goods, the coupons, the totals. */
public final class OrderCartData {
	public JsonStatusResult result;
	/** The extra action the screen offers (back to the cart). */
	public ActionItem action;
	/** The chosen receiver; null until there is one. */
	public ReceiverAddress receiver;
	/** Sent with the submit, so that one confirmation makes its orders only once. */
	public String orderIdentity;
	/** Whether the user has saved any receiver yet. */
	public boolean hasReceiver;
	public String cartId;
	/** The cart lines to order, comma separated. */
	public String itemIds;
	public double goodsTotal;
	public double discountTotal;
	public String totalPrefix;
	public ArrayList<Shop> shops = new ArrayList<Shop>();
	public ArrayList<Coupon> coupons = new ArrayList<Coupon>();

	public OrderCartData(JsonResponse json) {
		result = new JsonStatusResult(json.getObject("StatusInfo"));
		JSONObject o = json.optJSONObject("Action");
		if (o != null)
			action = new ActionItem(o);
		o = json.optJSONObject("Receiver");
		if (o != null)
			receiver = new ReceiverAddress(o);
		orderIdentity = json.optString("OrderIdentity");
		hasReceiver = json.optBoolean("HasReceiver");
		cartId = json.optString("CartID");
		itemIds = json.optString("ItemIDs");
		goodsTotal = json.optDouble("GoodsTotal", 0);
		discountTotal = json.optDouble("DiscountTotal", 0);
		totalPrefix = json.optString("TotalPrefix");
		JSONArray list = json.optJSONArray("Shops");
		for (int i = 0; list != null && i < list.length(); i++)
			shops.add(new Shop(list.optJSONObject(i)));
		list = json.optJSONArray("Coupons");
		for (int i = 0; list != null && i < list.length(); i++)
			coupons.add(new Coupon(list.optJSONObject(i)));
	}

	/** One shop's part of the cart. */
	public static final class Shop {
		public final long shopId;
		public final String shopName;
		/** One text line per goods: title, count and price. */
		public final ArrayList<String> lines = new ArrayList<String>();

		Shop(JSONObject json) {
			shopId = json.optLong("ShopID");
			shopName = json.optString("ShopName");
			JSONArray goods = json.optJSONArray("Goods");
			for (int i = 0; goods != null && i < goods.length(); i++) {
				JSONObject g = goods.optJSONObject(i);
				lines.add(g.optString("Title") + " x" + g.optInt("Count") + "  " + g.optString("Price"));
			}
		}
	}

	/** The note to one seller; it follows the text typed into its box. */
	public static final class SellerComment implements TextWatcher {
		public String text = "";
		public final long shopId;

		public SellerComment(long shopId) {
			this.shopId = shopId;
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			text = s.toString();
		}
	}

	/** A coupon the user may use; it follows its check box. */
	public static final class Coupon implements CompoundButton.OnCheckedChangeListener {
		public final long couponId;
		public final String title;
		/** The coupon's value; -1 when it has none to use. */
		public final int value;
		public boolean selected;

		Coupon(JSONObject json) {
			couponId = json.optLong("CouponID");
			title = json.optString("Title");
			value = json.optInt("Value", -1);
		}

		public void onCheckedChanged(CompoundButton button, boolean checked) {
			selected = checked;
		}
	}
}
