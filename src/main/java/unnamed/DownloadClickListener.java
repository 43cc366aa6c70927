/*
 * When the user confirms the plug-in download, creates and shows a horizontal progress dialog and
 * stores it on the activity. It then starts DownloadThread, whose progress reaches that dialog
 * through the activity, and closes the confirming dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopPayActivity;

/**
 * 下载APK线程连接Dialog的监听器
 */
public final class DownloadClickListener implements android.content.DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    
    public DownloadClickListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is stored on the activity because UpdateHandler later reads it back to set
        // the maximum, the progress and the final message.
        WeShopPayActivity.setDownloadDialog(this.activity, new ProgressDialog(activity));
        WeShopPayActivity.getDownloadDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WeShopPayActivity.getDownloadDialog(this.activity).setTitle(activity.getResources().getString(R.string.txt_dialog_title));
        WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.plugin_downloading));
        WeShopPayActivity.getDownloadDialog(this.activity).setIndeterminate(false);
        // Not cancellable, so the user cannot leave it while the download runs. UpdateHandler
        // makes it cancellable again after an error.
        WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(false);
        WeShopPayActivity.getDownloadDialog(this.activity).setCanceledOnTouchOutside(false);
        WeShopPayActivity.getDownloadDialog(this.activity).setProgress(0);
        WeShopPayActivity.getDownloadDialog(this.activity).incrementProgressBy(1);
        WeShopPayActivity.getDownloadDialog(this.activity).show();
        DownloadThread thread = new DownloadThread(this);
        thread.start();
        
        dialog.dismiss();
    }
}
