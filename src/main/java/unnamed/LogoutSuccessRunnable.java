/*
 * Posted by LogoutTask after a successful logout: clears MyApplication.isLoggedIn, returns result
 * code 10099 with the isFromUserInfo flag to the caller, shows a toast and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.OptionListActivity;
import cn.zhui.client3692580.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask task;

	LogoutSuccessRunnable(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent result = new Intent();
		result.putExtra("isFromUserInfo", task.owner.owner.owner.activity.isFromUserInfo);
		task.owner.owner.owner.activity.setResult(10099, result);
		Toast.makeText(task.owner.owner.owner.activity, task.owner.owner.owner.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
		task.owner.owner.owner.activity.finish();
		// The progress dialog is dismissed after finish is called; the activity object still holds
		// it at that point.
		OptionListActivity.getProgressDialog(task.owner.owner.owner.activity).dismiss();
	}
}
