/*
 * Exit button of the person detail error dialog: it finishes the person detail page view's
 * activity, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorExitListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.errorDialog.loader.pageView).finish();
    }
}
