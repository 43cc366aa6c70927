/*
 * Shows JavaScript alerts from the around-detail web page as a native dialog on the application's
 * current activity. The detail view passed to the constructor is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.MyWebChromeClient;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAroundDetailView;

public final class AroundDetailChromeClient extends MyWebChromeClient {

    public AroundDetailChromeClient(WeShopAroundDetailView detailView, WebChromeClient defaultClient) {
        super(defaultClient);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_title_jsalert).setMessage(message).setNegativeButton(R.string.common_ok, new ChromeDialogListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, before OK is pressed, so the page script resumes
        // immediately; returning true tells the WebView that the alert was handled, so it shows no
        // dialog of its own.
        result.cancel();
        return true;
    }
}
