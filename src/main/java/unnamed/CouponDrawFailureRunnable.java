/*
 * Posted to the activity's handler by CouponDrawTask when a draw fails: closes the progress dialog
 * and shows the response's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawTask task;
	private CouponDrawResponse result;

	CouponDrawFailureRunnable(CouponDrawTask task, CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.result.status.message,
				Toast.LENGTH_SHORT).show();
	}
}
