/*
 * Runnable posted by ModulePageLoader when loading throws. It shows the exception message with a
 * retry button, which restarts the loader, and an exit button, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    private Exception exception;
    /**
     * Package-visible so the dialog's listeners can reach the page view through the loader.
     */
    final ModulePageLoader loader;

    ModulePageErrorDialog(ModulePageLoader loader, Exception exception) {
        this.loader = loader;
        this.exception = exception;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.loader.pageView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(this.exception.getMessage()).setPositiveButton(R.string.common_retry, new ModulePageRetryDialogListener(this)).setNegativeButton(R.string.common_exit, new ModulePageErrorExitListener(this)).show();
    }
}
