/*
 * Runnable whose run method triggers MyCouponActivity.loadCoupons again for the activity it was
 * given.
 */
package unnamed;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponDataReloader implements Runnable {
	private MyCouponActivity activity;

	public CouponDataReloader(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(this.activity);
	}
}
