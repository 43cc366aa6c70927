package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

/**
 * Left-button handler for type 2 detail rows; passes the coupon id to the first action.
 */
final class CouponListFirstActionListener
implements View.OnClickListener
{
	private CouponListAdapter owner;
	private CouponItem coupon;
	CouponListFirstActionListener(CouponListAdapter owner, CouponItem item)
	{
		this.owner = owner;
		coupon = item;
	}
	@Override
	public final void onClick(View paramView) {
		MyCouponActivity.onFirstAction(this.owner.activity, coupon.id);
	}
}
