/*
 * Retry button of the person detail error dialog: it starts the page view's loader on a new thread
 * and then shows the progress dialog. This is the reverse of the order used by the module page
 * retry listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;

    PersonDetailRetryListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoader(this.errorDialog.loader.pageView)).start();
        PersonDetailPageView.getProgressDialog(this.errorDialog.loader.pageView).show();
    }
}
