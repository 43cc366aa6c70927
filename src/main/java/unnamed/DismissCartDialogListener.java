/*
 * Closes the dialog whose button was clicked. The cart view given to the constructor is ignored
 * and not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.WeShopOrderCartView;

public final class DismissCartDialogListener implements DialogInterface.OnClickListener {

    public DismissCartDialogListener(WeShopOrderCartView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
