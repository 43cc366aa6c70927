/*
 * Click listener that asks for confirmation before a payment is cancelled on WeShopPayActivity.
 * The activity field is package-visible, and the listener hands itself to PayFailureListener, so
 * the field stays reachable from there.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.WeShopPayActivity;

public final class WeShopPayCancelListener implements View.OnClickListener
{
	final WeShopPayActivity activity;

	public WeShopPayCancelListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {

		// Confirming hands off to PayFailureListener. The negative button only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.pay_cancel_confirm).setPositiveButton(R.string.common_confirm, new PayFailureListener(this)).setNegativeButton(R.string.common_cancel, null).show();
	}
}
