/*
 * Handles a download started in a module page's web view by asking for confirmation in a dialog on
 * the application's current activity. Confirm hands the URL to DownloadConfirmClickListener;
 * cancel goes to DownloadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    /**
     * The view argument is not stored.
     */
    public ModulePageDownloadListener(ModulePageView view) {
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long size) {
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.download_message).setPositiveButton(R.string.common_confirm, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.common_cancel, new DownloadCancelClickListener(this)).show();
    }
}
