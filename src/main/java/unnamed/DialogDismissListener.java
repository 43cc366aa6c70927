/*
 * Click listener that only dismisses the dialog it was given; the activity argument is accepted
 * but not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

public final class DialogDismissListener implements View.OnClickListener {
	private Dialog dialog;

	public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
