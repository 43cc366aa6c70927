/*
 * Posted by CouponPageFetchTask when no coupons remain after a page load: hides the coupon list
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponEmptyRunnable implements Runnable {
	private CouponPageFetchTask task;

	CouponEmptyRunnable(CouponPageFetchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.getCouponListView(task.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
	}
}
