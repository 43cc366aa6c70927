/*
 * Shows an update or notice dialog on the main activity. The package-visible fields let
 * NoticeOkClickListener save notifyId and notifyDate and open url. With an empty url the buttons
 * use the close and notify-later texts instead of update and no-update. OK then only saves the
 * notice data.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final class UpdateNoticeTask implements Runnable {
	final main activity;
	final String url;
	private String message;
	final String notifyId;
	final String notifyDate;

	public UpdateNoticeTask(main activity, String url, String message, String notifyId, String notifyDate) {
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notifyId;
		this.notifyDate = notifyDate;
	}

	public final void run() {
		String okText = this.activity.getString(R.string.ok_update);
		String cancelText = this.activity.getString(R.string.no_update);
		// The url must be non-null, since equals is called on it.
		if (url.equals("")) {
			okText = this.activity.getString(R.string.ok_close);
			cancelText = this.activity.getString(R.string.tonotify);
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.main_icon).setTitle(R.string.Update_Title).setMessage(message).setPositiveButton(okText, new NoticeOkClickListener(this)).setNegativeButton(cancelText, new NoticeCancelClickListener(this)).show();
	}
}
