package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.PersonDetailPageView;

/**
 * Retry starts the loader on a new thread and shows the progress dialog.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog dialog;

    PersonDetailRetryListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.dialog = personDetailErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The loader skips its work while a load is still marked in progress.
        new Thread(PersonDetailPageView.getLoader(this.dialog.loader.pageView)).start();
        PersonDetailPageView.getProgressDialog(this.dialog.loader.pageView).show();
    }
}
