package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.R;

/** Goes back in the site, or asks to leave the app when there is no page to go back to. */
final class HtmlBackClickListener implements View.OnClickListener {
	final HtmlModeInitTask initTask;

	HtmlBackClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		if (initTask.owner.activity.webView.canGoBack())
			initTask.owner.activity.webView.goBack();
		else
			new AlertDialog.Builder(initTask.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.exit_app_message).setPositiveButton(R.string.common_confirm, new ExitConfirmListener(this)).setNegativeButton(R.string.common_cancel, null).show();
	}
}
