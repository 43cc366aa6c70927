/*
 * Posted by CouponListFetchTask when the filtered list is null or empty, replacing the coupon list
 * with the visible empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponListEmptyRunnable implements Runnable {
	private CouponListFetchTask task;
	CouponListEmptyRunnable(CouponListFetchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.getCouponListView(this.task.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);
	}
}
