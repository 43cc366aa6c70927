package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ModulePageView;

/**
 * Retry shows the progress dialog, then runs the same loader again on a new thread.
 */
final class ModulePageRetryDialogListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ModulePageRetryDialogListener(ModulePageErrorDialog modulePageErrorDialog) {
        this.dialog = modulePageErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.dialog.loader.pageView).show();
        new Thread(ModulePageView.getLoader(this.dialog.loader.pageView)).start();
    }
}
