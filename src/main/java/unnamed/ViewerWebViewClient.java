/*
 * Web view client for the image viewer. When a page fails to load it shows a long toast with the
 * load error text and the error description. When a page finishes it keeps the default behavior.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3692580.ImageViewerActivity;

public final class ViewerWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the description is shown; errorCode and failingUrl are not used.
        Toast.makeText(this.activity, String.valueOf(this.activity.getString(R.string.web_load_error)) + ": " + description, Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
