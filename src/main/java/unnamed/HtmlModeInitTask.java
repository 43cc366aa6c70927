/*
 * Sets up the HTML mode screen. It records the activity's button and panel views, and attaches the
 * control listeners only when the config asks for controls. It then configures the WebView, binds
 * the JavaScript bridge and client handlers, and loads the configured URL. Every listener created
 * here gets this task, so each can reach the activity through owner.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3692580.HtmlModeActivity;
import cn.zhui.client3692580.JavascriptInterface;
import cn.zhui.client3692580.R;

final class HtmlModeInitTask implements Runnable {
  final HtmlModeLoader owner;

  HtmlModeInitTask(HtmlModeLoader loader) {
    owner = loader;
  }

  @Override
  public final void run() {
    // Resets pending data and takes the start URL from the config before anything is loaded.
    owner.activity.pendingData = "";
    owner.activity.url = owner.activity.config.url;
    
    // Every control view is stored on the activity first, because the getters below and the
    // listeners read them back from there.
    HtmlModeActivity.setPanelView(owner.activity, (LinearLayout) owner.activity.findViewById(R.id.html_control));
    HtmlModeActivity.setBackButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_viewback));
    HtmlModeActivity.setForwardButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_getback));
    HtmlModeActivity.setShowButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_expend));
    HtmlModeActivity.setHomeButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_login));
    HtmlModeActivity.setExitButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_withdrawal));
    HtmlModeActivity.setHideButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_collapse));
    
    // The show button starts hidden in both modes.
    HtmlModeActivity.getShowButton(owner.activity).setVisibility(View.GONE);
    
    // Without controls, no listeners are attached and the exit button, panel and hide button are
    // hidden.
    if (owner.activity.config.showControls) {
      HtmlModeActivity.getBackButton(owner.activity)
          .setOnClickListener(new HtmlBackClickListener(this));
      HtmlModeActivity.getForwardButton(owner.activity)
          .setOnClickListener(new HtmlForwardClickListener(this));
      HtmlModeActivity.getHomeButton(owner.activity).setOnClickListener(
          new HtmlHomeClickListener(this));
      HtmlModeActivity.getExitButton(owner.activity).setOnClickListener(
          new HtmlExitClickListener(this));
      HtmlModeActivity.getExitButton(owner.activity).setOnTouchListener(
          new HtmlDragTouchListener(this));
      HtmlModeActivity.getPanelView(owner.activity).setOnTouchListener(
          new HtmlPanelTouchListener(this));
    } else {
      HtmlModeActivity.getExitButton(owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getPanelView(owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getHideButton(owner.activity).setVisibility(View.GONE);
    }
    owner.activity.webView = (WebView) owner.activity.findViewById(R.id.ZhuiWeb);

    // JavaScript must be on for the page to call the bridge registered below.
    owner.activity.webView.getSettings().setJavaScriptEnabled(true);

    // Form data and passwords are not saved by the WebView.
    owner.activity.webView.getSettings().setSaveFormData(false);
    owner.activity.webView.getSettings().setSavePassword(false);
    owner.activity.webView.getSettings().setSupportZoom(false);

    owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    owner.activity.webView.requestFocus(View.FOCUS_DOWN);
    // Database and DOM storage are enabled for pages that keep data in the browser.
    owner.activity.webView.getSettings().setDatabaseEnabled(true);
    owner.activity.webView.getSettings().setDomStorageEnabled(true);

    // The default WebChromeClient is wrapped by the file chooser client rather than replaced.
    owner.activity.webView.setWebChromeClient(new HtmlFileChooserClient(this, new WebChromeClient()));
    owner.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
    owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
    owner.activity.webView.getSettings().setSupportMultipleWindows(false);
    owner.activity.webView.getSettings().setUseWideViewPort(true);
    owner.activity.webView.getSettings().setLayoutAlgorithm(
        WebSettings.LayoutAlgorithm.NORMAL);
    owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    // Page scripts reach the JavascriptInterface object under the name zhuievent.
    owner.activity.webView.addJavascriptInterface(
        new JavascriptInterface(owner.activity), "zhuievent");
    owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
    // Network images are blocked when the load below starts.
    owner.activity.webView.getSettings().setBlockNetworkImage(true);
    // The load runs last, so every setting, listener and the bridge are in place before the first
    // request.
    owner.activity.webView.loadUrl(owner.activity.url);
    Logger.log("ZhuiDebug", owner.activity.url);   
  }
}
