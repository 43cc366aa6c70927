/*
 * Holds the icon, title and detail views of one coupon_simple_item row for reuse by
 * CouponListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponSimpleViewHolder {
	ImageView icon;
	TextView title;
	TextView detail;

	CouponSimpleViewHolder(MyCouponActivity activity) {}
}
