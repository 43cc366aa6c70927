/*
 * Downloads the plug-in APK on a background thread, from the base URL plus the path resource, into
 * a fixed file in downloadDir. Byte counts go into the activity's totalBytes and downloadedBytes
 * fields. Each stage is signalled through sendDownloadMessage: 0 at the start, 1 after each chunk
 * is written, 2 when finished and -1 on any exception. On failure, both streams are closed first.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 * 下载APK线程
 */
final class DownloadThread extends Thread {
    private DownloadClickListener listener;

    DownloadThread(DownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The plug-in's address on the server
            URL url = new URL(AppConfig.getBaseUrl(this.listener.activity, "") + this.listener.activity.getString(R.string.card_plugin_path));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // get input byteStream
            inputStream = connection.getInputStream();
            // getContentLength gives -1 when the server sends no length. UpdateHandler uses this
            // value as the denominator of its percentage.
            this.listener.activity.totalBytes = connection.getContentLength();
            // set position where to be downloaded
            File file = new File(this.listener.activity.downloadDir + "/umspay.apk");
            fileOutputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int len = 0;
            // Reset before the start message, so a repeated download counts its progress from
            // zero.
            this.listener.activity.downloadedBytes = 0;
            WeShopPayActivity
                    .sendDownloadMessage(this.listener.activity, 0);
            while ((len = inputStream.read(buffer)) != -1) {
                // downloading
                fileOutputStream.write(buffer, 0, len);
                // Reads return at most 1024 bytes, so a 1 MiB file produces at least 1024 progress
                // messages.
                this.listener.activity.downloadedBytes += len;
                WeShopPayActivity
                        .sendDownloadMessage(this.listener.activity, 1);
            }
            inputStream.close();
            fileOutputStream.close();
            WeShopPayActivity
                    .sendDownloadMessage(this.listener.activity, 2);
        } catch (Exception e) {
            e.printStackTrace();
            // a failed read or write leaves the streams open otherwise
            try {
                if (inputStream != null)
                    inputStream.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (Exception closeFailed) {
            }
            WeShopPayActivity.sendDownloadMessage(this.listener.activity, -1);
        }
    }
}
