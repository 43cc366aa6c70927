/*
 * WebViewClient for the main activity. It logs page starts and cancels any page that raises an SSL
 * error. When a page finishes, it reveals the web view and hides the mask and recovery views. It
 * also routes link clicks: action URLs launch the configured action at the given index, and group
 * URLs launch the matching groups. Any other URL is loaded by the WebView only when the parsed
 * action allows it.
 */
package unnamed;

import android.view.View;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final class MainWebViewClient extends WebViewClient {
	private main activity;

	public MainWebViewClient(main activity) {
		this.activity = activity;
	}

	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		Logger.log("ZhuiDebug", "onPageStarted:" + url);
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	public final void onPageFinished(WebView view, String url) {
		Logger.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are allowed to load now that the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.MaskView).setVisibility(View.GONE);
		this.activity.findViewById(R.id.recoverContainer).setVisibility(View.GONE);
		this.activity.findViewById(R.id.HideTip).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.zhui_icon).setVisibility(View.VISIBLE);
		main.setPageFinished(true);
		// Clearing the loading flag lets the location listener or a retry start a new load.
		main.setLoading(this.activity, false);
		CookieSyncManager.getInstance().sync();
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		// Defaults to true, so the WebView loads the URL itself only when the last branch clears
		// this flag.
		boolean handled=true;
		UrlAction urlAction = Logger.handleUrl(this.activity, url);
		if (urlAction.type == ActionType.ACTION) {
			// An out-of-range index is ignored, and a non-numeric value throws
			// NumberFormatException.
			if (main.getConfig(this.activity).actions.size() > Integer
					.parseInt(urlAction.value)) {
				ActionItem item = (ActionItem) main.getConfig(this.activity).actions
						.get(Integer.parseInt(urlAction.value));
				ActionLauncher.launch(this.activity, item, null);
			}
		} else if (urlAction.type == ActionType.ACTIONGROUP) {
			int groupId = Integer.parseInt(urlAction.value);
			boolean found = false;

			// Every group with a matching id is launched, not only the first. If none matches, the
			// URL is passed back to handleUrl as "actionitems:<id>".
			for (int i = 0; i < main.getConfig(this.activity).groups.size(); i++) {
				if (((ActionGroup) main.getConfig(this.activity).groups
						.get(i)).id == groupId) {
					if (((ActionGroup) main.getConfig(this.activity).groups
							.get(i)).items
							.size() > 1) {
						InnerItem innerItem = new InnerItem(true,
								(ActionGroup) main.getConfig(this.activity).groups
										.get(i),
								null);
						ActionLauncher.launch(this.activity,
								(ActionItem) ((ActionGroup) main.getConfig(this.activity).groups
										.get(i)).items.get(0),
								innerItem);
					} else if (((ActionGroup) main.getConfig(this.activity).groups
							.get(i)).items
							.size() == 1){
						ActionLauncher.launch(this.activity,
								(ActionItem) ((ActionGroup) main.getConfig(this.activity).groups
										.get(i)).items.get(0),
								null);
					}
					// A matching group counts as found even when it is empty and launches nothing.
					found = true;
				}
			}
			if (!found)
				Logger.handleUrl(this.activity, "actionitems:" + groupId);
		} else if(urlAction.loadInWebView){
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the WebView load the URL itself.
			handled=false;
		}
		return handled;
	}
}
