/*
 * Posted by CouponPageFetchTask after coupons were loaded, so MyCouponActivity.refreshList redraws
 * the paged list.
 */
package unnamed;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponListUpdateRunnable implements Runnable {
	private CouponPageFetchTask task;

	CouponListUpdateRunnable(CouponPageFetchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshList(task.activity);
	}
}
