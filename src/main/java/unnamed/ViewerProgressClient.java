/*
 * Chrome client that forwards page load progress to the activity's window progress. WebView
 * reports 0 to 100 and Activity.setProgress takes 0 to 10000, hence the factor of 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3692580.ImageViewerActivity;

public final class ViewerProgressClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ViewerProgressClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(WebView view, int newProgress) {
        this.activity.setProgress(newProgress * 100);
    }
}
