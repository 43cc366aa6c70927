/*
 * Exit button of the module page error dialog: it finishes the page view's activity, reached
 * through the error dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorDialog;

    ModulePageErrorExitListener(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(this.errorDialog.loader.pageView).finish();
    }
}
