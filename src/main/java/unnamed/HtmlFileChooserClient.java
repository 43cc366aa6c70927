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
    private HtmlModeInitTask holder;

    HtmlFileChooserClient(HtmlModeInitTask holder2, WebChromeClient client) {
        super(client);
        this.holder = holder2;
    }

    /**
     * Stores the callback for the activity's result handling and opens a picker limited to images.
     * The result returns to the activity with request code 1.
     */
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadMessage(this.holder.owner.activity, uploadMsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.holder.owner.activity.startActivityForResult(Intent.createChooser(i, this.holder.owner.activity.getString(R.string.choose_image)), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadMessage(this.holder.owner.activity, uploadMsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.holder.owner.activity.startActivityForResult(Intent.createChooser(i, this.holder.owner.activity.getString(R.string.choose_image)), 1);
    }

    /**
     * This variant accepts any type and opens a picker only while no callback is stored, so a
     * repeat call is ignored. The image variants overwrite a stored callback.
     */
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (HtmlModeActivity.getUploadMessage(this.holder.owner.activity) == null) {
            HtmlModeActivity.setUploadMessage(this.holder.owner.activity, uploadMsg);
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            this.holder.owner.activity.startActivityForResult(Intent.createChooser(i, this.holder.owner.activity.getString(R.string.choose_file)), 1);
        }
    }

    /**
     * Shows the message in a non-cancelable dialog but cancels the JsResult at once, so the script
     * does not wait for the button. Returning true suppresses WebView's own alert.
     */
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(this.holder.owner.activity).setTitle(R.string.dialog_title_jsalert).setMessage(message).setNegativeButton(R.string.common_exit, new JsAlertDismissListener(this));
        b.setCancelable(false);
        b.create();
        b.show();
        result.cancel();
        return true;
    }
}
