/*
 * Click listener that dismisses the given dialog and then asks the coupon activity to refresh its
 * contents.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3692580.MyCouponActivity;

public final class DismissAndRefreshListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissAndRefreshListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
        // The dialog is already dismissed when the refresh starts.
        MyCouponActivity.refresh(this.activity);
    }
}
