/*
 * Click handler for the right button of a detail row for used or expired coupons. It passes the
 * coupon's id to MyCouponActivity.rejectCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponSecondActionListener
implements View.OnClickListener
{
	private CouponListAdapter owner;
	private CouponItem coupon;

	CouponSecondActionListener(CouponListAdapter owner, CouponItem coupon)
	{
		this.owner = owner;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.rejectCoupon(owner.activity, coupon.id);
	}
}
