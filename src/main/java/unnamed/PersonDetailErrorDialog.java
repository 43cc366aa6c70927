/*
 * Runnable posted by PersonDetailLoader when loading throws; it shows the exception message with
 * retry and exit buttons. Unlike the module page version, any exception while building or showing
 * the dialog is caught and only printed.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.app.AlertDialog;

import cn.zhui.client3692580.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    private Exception exception;
    final PersonDetailLoader loader;

    PersonDetailErrorDialog(PersonDetailLoader loader, Exception exception) {
        this.loader = loader;
        this.exception = exception;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.pageView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(this.exception.getMessage()).setPositiveButton(R.string.common_retry, new PersonDetailRetryListener(this)).setNegativeButton(R.string.common_exit, new PersonDetailErrorExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
