/*
 * Holds the views of one coupon_item row. CouponListAdapter fills dateRange from the coupon_detail
 * view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView priceLabel;
	TextView dateRange;

	CouponViewHolder(MyCouponActivity activity) {}
}
