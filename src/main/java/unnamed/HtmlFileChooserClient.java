/*
 * Chrome client for the HTML mode web view. It answers file upload requests by opening a system
 * chooser and shows JavaScript alerts as its own dialog. Each openFileChooser form stores the
 * page's ValueCallback on the activity and then starts the chooser with request code 1.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3692580.HtmlModeActivity;
import cn.zhui.client3692580.MyWebChromeClient;

final class HtmlFileChooserClient extends MyWebChromeClient {
    private HtmlModeInitTask initTask;

    HtmlFileChooserClient(HtmlModeInitTask initTask, WebChromeClient client) {
        super(client);
        this.initTask = initTask;
    }

    /**
     * The WebView picks which overload to call. This form and the two-argument form ignore
     * acceptType and capture and always ask for images.
     */
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadMessage(this.initTask.owner.activity, uploadMsg);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.initTask.owner.activity.startActivityForResult(Intent.createChooser(intent, this.initTask.owner.activity.getString(R.string.choose_image)), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadMessage(this.initTask.owner.activity, uploadMsg);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.initTask.owner.activity.startActivityForResult(Intent.createChooser(intent, this.initTask.owner.activity.getString(R.string.choose_image)), 1);
    }

    /**
     * Unlike the other two forms, this one accepts any file type. It does nothing while an earlier
     * callback is still stored on the activity.
     */
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (HtmlModeActivity.getUploadMessage(this.initTask.owner.activity) == null) {
            HtmlModeActivity.setUploadMessage(this.initTask.owner.activity, uploadMsg);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.initTask.owner.activity.startActivityForResult(Intent.createChooser(intent, this.initTask.owner.activity.getString(R.string.choose_file)), 1);
        }
    }

    /**
     * The alert becomes a non-cancelable dialog whose only button is exit, handled by
     * JsAlertDismissListener. result.cancel() answers the page at once rather than after the
     * dialog closes, and returning true keeps the WebView from showing its own alert.
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.initTask.owner.activity).setTitle(R.string.dialog_title_jsalert).setMessage(message).setNegativeButton(R.string.common_exit, new JsAlertDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        result.cancel();
        return true;
    }
}
