/*
 * Closes the update check's progress dialog and shows the change text with update and cancel
 * buttons. The object itself is the update button's listener, so a tap there runs onClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3692580.OptionListActivity;
import cn.zhui.client3692580.R;

/** Shows the newer version; its update button opens the download link. */
final class UpdateInfoRunnable implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask task;
	private String content;
	private String url;

	UpdateInfoRunnable(UpdateCheckTask task, String content, String url) {
		this.task = task;
		this.content = content;
		this.url = url;
	}

	@Override
	public final void run() {
		OptionListActivity activity = task.host.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.main_icon).setTitle(R.string.Update_Title)
				.setMessage(content).setPositiveButton(R.string.ok_update, this)
				.setNegativeButton(R.string.no_update, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is not checked because only the positive button carries this listener; the
		// negative one has none and just closes. The URL opens in whatever app handles
		// ACTION_VIEW.
		task.host.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
