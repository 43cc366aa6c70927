/*
 * Binds a JSONArray of cart goods to rows of listitem_shop_cart. A row is inflated once, its views
 * are cached in a ShopCartItemHolder kept as the row's tag, and each bind fills them from the JSON
 * object at that position. A shop head shows only where ShopID differs from the row before, so one
 * shop's goods must sit next to each other in the array to share a single head.
 */
package unnamed;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopCartView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rows of the shopping cart, one per goods: the shop's head over its first goods, then picture,
 * title, rating, price, count and the discount when there is one.
 */
public final class ShopCartAdapter extends BaseAdapter {
	private WeShopCartView cartView;
	private BaseActivity activity;
	private JSONArray items;

	public ShopCartAdapter(WeShopCartView cartView, BaseActivity activity, JSONArray items) {
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.length();
	}

	public Object getItem(int position) {
		return items.optJSONObject(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCartItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_shop_cart, null);
			holder = new ShopCartItemHolder(cartView);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.cart_item_top);
			holder.icon = (ImageView) convertView.findViewById(R.id.cart_item_icon);
			holder.statusText = (TextView) convertView.findViewById(R.id.cart_item_status);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.cart_item_thumbnail);
			holder.titleText = (TextView) convertView.findViewById(R.id.cart_item_title);
			holder.ratingText = (TextView) convertView.findViewById(R.id.cart_item_rating);
			holder.priceText = (TextView) convertView.findViewById(R.id.cart_item_price);
			holder.originalPriceText = (TextView) convertView.findViewById(R.id.cart_item_original_price);
			holder.countText = (TextView) convertView.findViewById(R.id.cart_item_count);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.cart_item_bottom);
			holder.discountText = (TextView) convertView.findViewById(R.id.cart_item_discount);
			// The strike-through is set only when the row is created; the flag stays on the view
			// when the row is recycled.
			holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (ShopCartItemHolder) convertView.getTag();
		}
		JSONObject item = items.optJSONObject(position);
		// Row 0 always gets a head. For example, ShopIDs [7, 7, 9] show heads on rows 0 and 2 and
		// none on row 1.
		boolean firstOfShop = position == 0 || items.optJSONObject(position - 1).optLong("ShopID") != item.optLong("ShopID");
		// Visibility is set both ways because a recycled row keeps the state of the goods it
		// showed before.
		holder.topLayout.setVisibility(firstOfShop ? View.VISIBLE : View.GONE);
		holder.statusText.setText(item.optString("ShopName") + "  " + item.optString("StatusText"));
		// Both pictures are resolved through Logger.resolveImageUrl and loaded by the activity's
		// imageLoader, with 0 passed for the sizes.
		activity.imageLoader.loadSizedImage(activity, Logger.resolveImageUrl(activity, item.optString("ShopIcon"), 0, 0), holder.icon, null, 0, 0, null, 0);
		activity.imageLoader.loadSizedImage(activity, Logger.resolveImageUrl(activity, item.optString("ThumbnailUrl"), 0, 0), holder.thumbnail, null, 0, 0, null, 0);
		holder.titleText.setText(item.optString("Title"));
		holder.ratingText.setText(item.optString("Rating"));
		holder.priceText.setText(item.optString("Price"));
		holder.originalPriceText.setText(item.optString("OriginalPrice"));
		// optInt gives 0 when Count is missing, so such a row shows "x0".
		holder.countText.setText("x" + item.optInt("Count"));
		holder.discountText.setText(item.optString("Discount"));
		// The discount footer shows only for a non-empty Discount; optString gives "" when the key
		// is missing, so the footer is hidden.
		holder.bottomLayout.setVisibility(item.optString("Discount").length() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
