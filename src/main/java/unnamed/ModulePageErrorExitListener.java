package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.ModulePageView;

/**
 * Exit closes the whole activity.
 */
final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog dialog;

    ModulePageErrorExitListener(ModulePageErrorDialog modulePageErrorDialog) {
        this.dialog = modulePageErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(this.dialog.loader.pageView).finish();
    }
}
