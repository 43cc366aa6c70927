package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.PersonDetailPageView;

/**
 * Exit closes the whole activity.
 */
final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog dialog;

    PersonDetailErrorExitListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.dialog = personDetailErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.dialog.loader.pageView).finish();
    }
}
