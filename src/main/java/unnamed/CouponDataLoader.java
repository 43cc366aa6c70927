/*
 * Runnable that calls MyCouponActivity.loadCoupons for the activity it was built with, on whatever
 * thread runs it.
 */
package unnamed;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponDataLoader implements Runnable {
	private MyCouponActivity activity;
	public CouponDataLoader(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(this.activity);
	}
}
