/*
 * Holds references to the image, text and layout views of one row; the cart view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.view.WeShopCartView;

public final class ShopCartItemHolder
{
	TextView priceText;
	TextView originalPriceText;
	ShopCartItemHolder(WeShopCartView cartView) {
	}
	ImageView icon;
	TextView countText;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	TextView statusText;
	TextView titleText;
	TextView ratingText;
	ImageView thumbnail;
	TextView discountText;
}
