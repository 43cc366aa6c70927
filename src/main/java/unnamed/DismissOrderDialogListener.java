/*
 * Dismisses the clicked dialog. The order view passed to the constructor is never kept or used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.WeShopMyOrderView;

public final class DismissOrderDialogListener implements DialogInterface.OnClickListener {

    public DismissOrderDialogListener(WeShopMyOrderView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
