package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.R;

/** The pay check found the order unpaid: says so; the pay screen stays for another try. */
final class PayCheckFailedRunnable implements Runnable {
	private PayCheckTask task;

	PayCheckFailedRunnable(PayCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.dialog.dismiss();
		Toast.makeText(task.owner.activity, R.string.tips_pay_unpaid, Toast.LENGTH_LONG).show();
	}
}
