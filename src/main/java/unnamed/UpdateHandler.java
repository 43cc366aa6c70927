/*
 * Turns the download status codes 0, 1, 2 and -1, the same codes DownloadThread passes to
 * sendDownloadMessage, into updates to the activity's stored download dialog. Code 0 sets the
 * maximum to 100 and code 1 sets the percentage from the byte counters. Code 2 shows the
 * completion text and installs the downloaded APK. Code -1 shows the "error" string from the
 * message data.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopPayActivity;

/**
 * 下载APK线程连接Dialog的handle
 */
public final class UpdateHandler extends Handler {
    private WeShopPayActivity activity;
    
    public UpdateHandler(WeShopPayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages are skipped when the handling thread has been interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            Log.i("msg what", String.valueOf(msg.what));
            switch (msg.what) {
            case 0:
                WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
                break;
            case 1:
                // Multiplying by 100L makes the product long before the division. For example,
                // 512000 of 1024000 bytes gives 50.
                int progress = (int) (activity.downloadedBytes * 100L / activity.totalBytes);
                WeShopPayActivity.getDownloadDialog(this.activity).setProgress(progress);
                break;
            case 2:
                WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.tips_loading_ok));
                WeShopPayActivity.installApk(this.activity, activity.downloadDir + "/umspay.apk");
                break;
            case -1:
                String error = msg.getData().getString("error");
                WeShopPayActivity.getDownloadDialog(this.activity).setMessage(error);
                // nothing more comes: the user may close the dialog
                WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
                break;
            default:
                break;
            }
        }
        super.handleMessage(msg);
    }

}
