/*
 * Confirms logout: shows the activity's progress dialog, then runs LogoutTask on a new thread so
 * the network request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final LogoutOptionClickListener owner;

	LogoutClickListener(LogoutOptionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(owner.owner.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
