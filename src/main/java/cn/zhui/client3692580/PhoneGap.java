package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.AdvFadeOutRunnable;
import unnamed.AdvPopupRunnable;
import unnamed.PrefsStore;

/**
 * The web page screen: the page of the extra "url", shown after the full-screen ad when one is due
 * (AdvPopupRunnable).
 */
public class PhoneGap extends Activity {
	private static CountDownLatch advLoadLatch;
	private static CountDownLatch advCloseLatch;
	public Handler handler;
	/** The full-screen ad layer over the page. */
	public LinearLayout advLayout;
	public ImageView advImage;
	/** The ad of this screen; null when the server has none. */
	public AdvConfig advConfig;
	private Runnable hideAdvRunnable;
	private boolean advLoaded;
	private FrameLayout rootLayout;
	private PrefsStore prefsStore;
	private CordovaWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		advLoadLatch = new CountDownLatch(1);
		advCloseLatch = new CountDownLatch(1);
		hideAdvRunnable = new AdvFadeOutRunnable(this);
		rootLayout = new FrameLayout(this);
		setContentView(rootLayout);
		new Thread(new Runnable() {
			public void run() {
				advConfig = AdvConfig.load(PhoneGap.this, "web");
				new AdvPopupRunnable(PhoneGap.this).run();
			}
		}).start();
	}

	public static Runnable getHideAdvRunnable(PhoneGap gap) {
		return gap.hideAdvRunnable;
	}

	/** Counted down once the ad image is loaded or no ad is due. */
	public static CountDownLatch getAdvLoadLatch() {
		return advLoadLatch;
	}

	/** Counted down once the ad is closed or none shows; the page loads then. */
	public static CountDownLatch getAdvCloseLatch() {
		return advCloseLatch;
	}

	public static void setAdvLoaded(PhoneGap gap, boolean advLoaded) {
		gap.advLoaded = advLoaded;
	}

	public static boolean isAdvLoaded(PhoneGap gap) {
		return gap.advLoaded;
	}

	/** The content view: the page with the ad layer over it. */
	public static FrameLayout getRootLayout(PhoneGap gap) {
		return gap.rootLayout;
	}

	public static void setPrefsStore(PhoneGap gap, PrefsStore prefsStore) {
		gap.prefsStore = prefsStore;
	}

	public static PrefsStore getPrefsStore(PhoneGap gap) {
		return gap.prefsStore;
	}

	/** Puts the page's web view under the ad, while the ad still shows. */
	public static void continueStartup(PhoneGap gap) {
		gap.webView = new CordovaWebView(gap);
		gap.webView.getSettings().setJavaScriptEnabled(true);
		gap.webView.setWebViewClient(new WebViewClient());
		gap.rootLayout.addView(gap.webView, 0);
	}

	public static void loadUrl(PhoneGap gap, String url) {
		gap.webView.loadUrl(url);
	}
}
