package cn.zhui.client3692580;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeLoader;

/**
 * HTML mode: the configured site in a web view with a floating toolbar, after its ad. main starts
 * it for a result; RESULT_OK tells that the user left the app.
 */
public class HtmlModeActivity extends Activity {
	private static CountDownLatch loadLatch;
	public String pendingData;
	/** The site's home page. */
	public String url;
	public HtmlModeConfig config;
	public AdvConfig adConfig;
	public WebView webView;
	public Handler handler;
	private boolean adLoaded;
	private Runnable hideAdRunnable;
	private View adView;
	private LinearLayout panelView;
	private View backButton;
	private View forwardButton;
	private View showButton;
	private View homeButton;
	private View exitButton;
	private View hideButton;
	private int lastY;
	private boolean touching;
	private boolean moved;
	private ValueCallback uploadMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		handler = new Handler();
		loadLatch = new CountDownLatch(1);
		hideAdRunnable = new FadeOutRunnable(this);
		adView = findViewById(R.id.html_adv);
		new Thread(new HtmlModeLoader(this)).start();
	}

	/** Hands the file picked for the page's chooser (request 1) to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && uploadMessage != null) {
			uploadMessage.onReceiveValue(resultCode != RESULT_OK || data == null ? null : data.getData());
			uploadMessage = null;
		}
	}

	/** The Back key does what the toolbar's back button does (HtmlBackClickListener), where it has one. */
	@Override
	public void onBackPressed() {
		if (!findViewById(R.id.html_viewback).performClick())
			super.onBackPressed();
	}

	/** Counted down once the ad image is loaded (or there is none); the site loads then. */
	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static void setAdLoaded(HtmlModeActivity activity, boolean adLoaded) {
		activity.adLoaded = adLoaded;
	}

	public static boolean isAdLoaded(HtmlModeActivity activity) {
		return activity.adLoaded;
	}

	public static Runnable getHideAdRunnable(HtmlModeActivity activity) {
		return activity.hideAdRunnable;
	}

	/** The full-screen ad layer. */
	public static View getAdView(HtmlModeActivity activity) {
		return activity.adView;
	}

	/** The toolbar panel: a tap collapses the toolbar. */
	public static void setPanelView(HtmlModeActivity activity, LinearLayout view) {
		activity.panelView = view;
	}

	public static View getPanelView(HtmlModeActivity activity) {
		return activity.panelView;
	}

	public static void setBackButton(HtmlModeActivity activity, View view) {
		activity.backButton = view;
	}

	public static View getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static void setForwardButton(HtmlModeActivity activity, View view) {
		activity.forwardButton = view;
	}

	public static View getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	/** Shown while the toolbar is collapsed. */
	public static void setShowButton(HtmlModeActivity activity, View view) {
		activity.showButton = view;
	}

	public static View getShowButton(HtmlModeActivity activity) {
		return activity.showButton;
	}

	public static void setHomeButton(HtmlModeActivity activity, View view) {
		activity.homeButton = view;
	}

	public static View getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	/** The exit button, also the handle that drags it with the hide button. */
	public static void setExitButton(HtmlModeActivity activity, View view) {
		activity.exitButton = view;
	}

	public static View getExitButton(HtmlModeActivity activity) {
		return activity.exitButton;
	}

	/** Shown while the toolbar is expanded. */
	public static void setHideButton(HtmlModeActivity activity, View view) {
		activity.hideButton = view;
	}

	public static View getHideButton(HtmlModeActivity activity) {
		return activity.hideButton;
	}

	public static void setLastY(HtmlModeActivity activity, int lastY) {
		activity.lastY = lastY;
	}

	public static int getLastY(HtmlModeActivity activity) {
		return activity.lastY;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	/** The lowest bottom edge a dragged toolbar piece may reach: the bottom of the screen's layout. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return ((View) activity.webView.getParent()).getHeight();
	}

	public static void setUploadMessage(HtmlModeActivity activity, ValueCallback uploadMessage) {
		activity.uploadMessage = uploadMessage;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity activity) {
		return activity.uploadMessage;
	}
}
