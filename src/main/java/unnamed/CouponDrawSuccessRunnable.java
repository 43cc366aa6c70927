/*
 * Posted by CouponDrawTask after a successful draw: closes the progress dialog, then hands the
 * response's draw result to MyCouponActivity.showDrawResult.
 */
package unnamed;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawTask task;
	private CouponDrawResponse result;

	CouponDrawSuccessRunnable(CouponDrawTask task, CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		MyCouponActivity.showDrawResult(this.task.activity, this.result.drawResult);
	}
}
