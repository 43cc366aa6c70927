package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the site's links in HTML mode's web view and shows the images once a page is loaded. */
final class HtmlWebViewClient extends WebViewClient {
	/** The init task argument is not kept. */
	HtmlWebViewClient(HtmlModeInitTask holder) {
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
	}
}
