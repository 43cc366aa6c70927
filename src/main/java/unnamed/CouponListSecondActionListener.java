/*
 * Click handler for the right button of a type 2 coupon detail row. It sends the coupon's id to
 * MyCouponActivity.rejectCoupon, as CouponSecondActionListener does.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponListSecondActionListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter owner;
	CouponListSecondActionListener(CouponListAdapter owner, CouponItem coupon)
	{
		this.owner = owner;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.rejectCoupon(owner.activity, coupon.id);
	}
}
