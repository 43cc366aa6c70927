/*
 * Web view client for module pages. It logs page starts and cancels loads that hit an SSL error.
 * When a page finishes, it turns image loading on, shows the view, clears the page view's loading
 * flag and syncs cookies. Links go through shouldOverrideUrlLoading, which sends mailto, geo and
 * tel links to other apps and passes the rest to Logger.handleUrl to decide whether the web view
 * loads them.
 */
package unnamed;

import android.view.View;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView pageView;

    public ModulePageWebViewClient(ModulePageView pageView) {
        this.pageView = pageView;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.log("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public final void onPageFinished(WebView view, String url) {
        Logger.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Unblocking network images and enabling automatic loading here means images held back
        // during the load are fetched once the page is done.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.pageView, false);
        // CookieSyncManager.sync writes in-memory cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // mailto, geo and tel links are handed to other apps through a VIEW intent; with no app
        // to take it, the link does nothing.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                ModulePageView.getActivity(this.pageView).startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            UrlAction linkInfo = Logger.handleUrl(ModulePageView.getActivity(this.pageView), url);
            // Returning false lets the web view load the URL itself; returning true below means
            // the URL was handled here and the page stays where it is.
            if (linkInfo.loadInWebView) {
                super.shouldOverrideUrlLoading(view, url);
                return false;
            }
            int groupId;
            // For an action group, the value is parsed as an integer group id and passed back as
            // an actionitems: URL; a non-numeric value throws NumberFormatException.
            if (linkInfo.type == ActionType.ACTIONGROUP) {
                groupId = Integer.parseInt(linkInfo.value);
                Logger.handleUrl(ModulePageView.getActivity(this.pageView), "actionitems:" + groupId);
            }
        }
        return true;
    }
}
