/*
 * Posted by CouponListFetchTask when filtered coupons exist: shows the list, hides the empty view
 * and binds the activity's filtered coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponListFetchTask task;
	CouponListShowRunnable(CouponListFetchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.getCouponListView(this.task.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.GONE);
		// A new adapter is set on each run, so the list shows the filtered coupons stored most
		// recently.
		MyCouponActivity.getCouponListView(this.task.activity).setAdapter(
				new CouponListAdapter(this.task.activity,
						MyCouponActivity.getContext(this.task.activity), MyCouponActivity
								.getFilteredCoupons(this.task.activity)));
	}
}
