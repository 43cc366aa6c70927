/*
 * Dialog button listener that closes the dialog, sets the activity's result code to
 * params.uiControl and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.params.uiControl);
		activity.finish();
	}
}
