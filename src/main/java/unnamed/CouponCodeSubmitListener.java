/*
 * Handles the submit button of the coupon-code dialog: a typed code is passed to
 * MyCouponActivity.drawCoupon, and the dialog is closed afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// An empty field skips the draw, but the dialog is still dismissed below.
		if ((this.input.getText().length() > 0) && (!this.input.getText().equals(""))) {
			MyCouponActivity.drawCoupon(this.activity, this.input.getText().toString());
		}
		this.dialog.dismiss();
	}
}
