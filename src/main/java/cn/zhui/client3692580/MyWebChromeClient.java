package cn.zhui.client3692580;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web chrome client: what a subclass does not handle itself (alerts, file choosers) it
 * hands on to the given client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}
