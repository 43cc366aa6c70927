/*
 * Steers the shop detail web view. A load error is shown as a toast posted to the detail view's
 * handler, an SSL error cancels the load, and a finished page turns on network images and syncs
 * cookies. Each link goes through Logger.handleUrl. Links on one redirect host open in a specific
 * installed app when it is present. Otherwise urls marked for the web view load there, and all
 * others are consumed, with action-group links dispatched again as an "actionitems:" url.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3692580.view.WeShopAroundDetailView;

import java.util.Iterator;

public final class ShopWebViewClient extends WebViewClient
{
  final WeShopAroundDetailView view;

  public ShopWebViewClient(WeShopAroundDetailView detailView)
  {
    this.view = detailView;
  }

  @Override
  public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getHandler(this.view).post(new WebErrorToastTask(this, description));
  }

  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView webView, String url)
  {
    webView.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(webView, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    UrlAction urlAction = Logger.handleUrl(WeShopAroundDetailView.getActivity(this.view), url);
    // taobao ad redirects are handed to the taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      Iterator iterator = WeShopAroundDetailView.getActivity(this.view).getPackageManager().queryIntentActivities(intent, 0).iterator();
      while (iterator.hasNext())
      {
        ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
        if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(resolveInfo.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
          return true;
        }
      }
      // When no installed app matches, returning false lets the web view load the redirect itself.
      return false;
    }
    if (urlAction.loadInWebView)
    {
      super.shouldOverrideUrlLoading(webView, url);
      // Returning false lets the web view navigate to the url itself.
      return false;
    }
    if (urlAction.type == ActionType.ACTIONGROUP)
    {
      // The group value must be an integer string; anything else throws NumberFormatException
      // here.
      int groupId = Integer.parseInt(urlAction.value);
      Logger.handleUrl(WeShopAroundDetailView.getActivity(this.view), "actionitems:" + groupId);
    }
    // Every other url is consumed, so the web view does not navigate to it.
    return true;
  }
}
