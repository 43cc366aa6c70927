/*
 * A click handler that asks for confirmation before leaving. Confirm goes to ExitDialogListener,
 * which gets this listener; cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.R;

/** Asks to leave the app. */
final class HtmlExitClickListener implements View.OnClickListener {
	final HtmlModeInitTask initTask;

	HtmlExitClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		// Unlike the back button's listener, this checks no web history; the dialog always opens.
		new AlertDialog.Builder(initTask.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.exit_app_message).setPositiveButton(R.string.common_confirm, new ExitDialogListener(this)).setNegativeButton(R.string.common_cancel, null).show();
	}
}
