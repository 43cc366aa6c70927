/*
 * Retry button of the module page error dialog: it shows the page view's progress dialog again,
 * then starts the loader held by the page view on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ModulePageView;

final class ModulePageRetryDialogListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorDialog;

    ModulePageRetryDialogListener(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.errorDialog.loader.pageView).show();
        new Thread(ModulePageView.getLoader(this.errorDialog.loader.pageView)).start();
    }
}
