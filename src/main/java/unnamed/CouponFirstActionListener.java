/*
 * Click handler for the left button of a detail row for used or expired coupons. It passes the
 * coupon's id to MyCouponActivity.acceptCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponFirstActionListener
implements View.OnClickListener
{
	private CouponListAdapter owner;
	private CouponItem coupon;

	CouponFirstActionListener(CouponListAdapter owner, CouponItem coupon)
	{
		this.owner = owner;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.acceptCoupon(this.owner.activity, coupon.id);
	}
}
