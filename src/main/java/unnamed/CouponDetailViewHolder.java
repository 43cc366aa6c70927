/*
 * Holds the views of one coupon_detail_item row so CouponListAdapter can reuse them. The activity
 * passed to the constructor is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponDetailViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView priceLabel;
	TextView quantityLabel;
	TextView leftButton;
	TextView rightButton;
	TextView dateRange;

	CouponDetailViewHolder(MyCouponActivity activity) {}
}
