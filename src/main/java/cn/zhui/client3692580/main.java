package cn.zhui.client3692580;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import org.apache.cordova.CordovaWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import cn.zhui.client3692580.component.ModulePageLayout;
import unnamed.AppConfig;
import unnamed.DownloadPromptListener;
import unnamed.FocusOnTouchListener;
import unnamed.HideAnimationTask;
import unnamed.HideOnTouchListener;
import unnamed.HomeConfig;
import unnamed.HttpClient;
import unnamed.IconLoaderTask;
import unnamed.ImageLoader;
import unnamed.JsonResponse;
import unnamed.Logger;
import unnamed.MainContentLoader;
import unnamed.MainListAdapter;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsStore;
import unnamed.PushRegistrar;
import unnamed.SplashSetup;
import unnamed.StartupTask;
import unnamed.ToggleViewsTask;
import unnamed.UpdateNoticeTask;
import unnamed.WeShopDetailDataTask;
import unnamed.WeShopDetailImageTask;

/**
 * The launcher and home screen: the splash page, then the start-up (login, configuration) and the
 * home content the configuration names (list, "plus" list, HTML page or module page) with the
 * grid strip.
 */
public class main extends Activity {
	/** Request code of the login and registration screens opened at first start. */
	static final int REQUEST_LOGIN = 1;
	/** Request code of the HTML-mode shell. */
	static final int REQUEST_HTML_MODE = 2;

	private static Handler handler;
	/** Released once the user is logged in (saved, registered or back from the login screens). */
	private static CountDownLatch latch;
	private static PrefsStore prefs;
	/** The current push token. */
	public static String tsid = "";
	/** Push was started in this process. */
	public static boolean registered;
	private static boolean pageFinished;
	private static boolean contentReady;

	/** The image loader of the grid strip and the lists. */
	public final ImageLoader imageLoader = new ImageLoader();
	public CordovaWebView splashWebView;

	/** The configuration from the server; null until it is loaded. */
	private HomeConfig config;
	/** The configuration the splash is drawn from: the last one loaded, kept between starts. */
	private HomeConfig appData;
	private boolean loading;
	private Runnable loadTask;
	private Location location;
	private LocationManager locationManager;
	private MainLocationListener locationListener;
	private View adView;
	private ImageView adImage;
	private Runnable hideTask;
	private boolean splashShown;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private ArrayList gridItems = new ArrayList();
	private ListView simpleListView;
	private ListView plusListView;
	private GridView gridView;
	private MainListAdapter gridAdapter;
	private boolean loadImages = true;
	private WeShopDetailImageTask imageTask;
	private WeShopDetailDataTask dataTask;
	private View modulePageView;
	private ModulePageLayout moduleLayout;
	private WebView webView;
	private PrefsStore loginPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		latch = new CountDownLatch(1);
		prefs = new PrefsStore(getSharedPreferences("cn.zhui.client3692580_preferences", Context.MODE_PRIVATE));
		appData = HomeConfig.load(prefs.getString("HomeConfig", "{}"));
		new SplashSetup(this).run();
		simpleListView = (ListView) findViewById(R.id.main_list);
		plusListView = (ListView) findViewById(R.id.main_list_plus);
		gridView = (GridView) findViewById(R.id.main_grid);
		modulePageView = findViewById(R.id.main_module_page);
		moduleLayout = (ModulePageLayout) findViewById(R.id.main_module_layout);
		webView = (WebView) findViewById(R.id.main_web);
		adView = findViewById(R.id.main_ad);
		adImage = (ImageView) findViewById(R.id.main_ad_image);
		adView.setOnTouchListener(new HideOnTouchListener(this));
		hideTask = new HideAnimationTask(this);
		loadTask = new StartupTask(this);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Ends the splash (SplashDelayTask): the start-up begins on the first location fix, or at once
	 * when no location provider can be used.
	 */
	public void startLocation() {
		splashWebView.setVisibility(View.GONE);
		locationListener = new MainLocationListener(this);
		try {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		} catch (Exception e) {
			Logger.error("ZhuiDebug", "no location", e);
			locationListener.onProviderDisabled(null);
		}
	}

	@Override
	protected void onDestroy() {
		if (locationListener != null)
			locationManager.removeUpdates(locationListener);
		handler.removeCallbacks(hideTask);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_LOGIN) {
			// Whatever the login or registration screen did, the start-up goes on.
			AppConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			latch.countDown();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (MyApplication.instance.confirmExit())
				MyApplication.instance.exitAll();
			else
				Toast.makeText(this, R.string.main_exit_again, Toast.LENGTH_SHORT).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Loads the configuration once the user is logged in (on the start-up thread), then fills the
	 * home screen, shows the splash icon and the notice. A failure is thrown to StartupTask.
	 */
	public static void afterLogin(main a) throws Exception {
		MyApplication.isLoggedIn = true;
		JsonResponse answer = HttpClient.request(a, AppConfig.getBaseUrl(a, "") + "/home/AppConfig."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(a), 0, false, false);
		HomeConfig config = new HomeConfig(answer);
		if (!config.status.success)
			throw new Exception(config.status.message);
		if (config.moduleId != 0)
			config.modulePage = Logger.loadModulePage(a, config.moduleId, "");
		prefs.putString("HomeConfig", answer.toString());
		MyApplication.layoutStyle = config.layoutStyle;
		a.listData = config.rows;
		a.gridItems = config.gridItems;
		a.appData = config;
		a.config = config;
		if (config.htmlMode) {
			handler.post(() -> a.startActivityForResult(new Intent(a, HtmlModeActivity.class), REQUEST_HTML_MODE));
			return;
		}
		handler.post(new MainContentLoader(a));
		if (!config.splash.imageUrl.equals(""))
			handler.post(a::showSplashIcon);
		JsonResponse notice = HttpClient.request(a, AppConfig.getBaseUrl(a, "") + "/home/Notice."
				+ AppConfig.pageExtension + "?LastID=" + prefs.getString("NotifyLastID")
				+ AppConfig.getCommonParams(a), 0, false, false);
		if (!notice.optString("ID").equals("") && !notice.optString("ID").equals(prefs.getString("NotifyLastID")))
			handler.post(new UpdateNoticeTask(a, notice.optString("Url"), notice.optString("Message"),
					notice.optString("ID"), notice.optString("Date")));
	}

	/** Shows the splash icon over the home screen until it is touched or its time is up. */
	private void showSplashIcon() {
		adView.setVisibility(View.VISIBLE);
		new IconLoaderTask(this, this, adImage, config.splash.actions)
				.execute(new String[] { Logger.resolveImageUrl(this, config.splash.imageUrl, 0, 0) });
		handler.postDelayed(hideTask, config.splash.duration > 0 ? config.splash.duration : 3000);
	}

	/** Wires the home web view: its client, downloads, focus and the page's "zhuievent" calls. */
	public static void initWebView(main a) {
		a.findViewById(R.id.MaskView).setVisibility(View.VISIBLE);
		a.findViewById(R.id.recoverContainer).setVisibility(View.VISIBLE);
		CookieSyncManager.createInstance(a);
		a.webView.getSettings().setJavaScriptEnabled(true);
		a.webView.getSettings().setBlockNetworkImage(true);
		a.webView.setWebViewClient(new MainWebViewClient(a));
		a.webView.setDownloadListener(new DownloadPromptListener(a));
		a.webView.setOnTouchListener(new FocusOnTouchListener(a));
		a.webView.addJavascriptInterface(new Object() {
			/** "hide" shows the second mask, anything else the first. */
			@android.webkit.JavascriptInterface
			public void toggleViews(String value) {
				handler.post(new ToggleViewsTask(a, value));
			}
		}, "zhuievent");
	}

	/** Binds the push token and starts the push service, off the UI thread. */
	public static void startPushService(Context context) {
		new Thread(new PushRegistrar(context)).start();
	}

	/** True when a service of the app with that class name runs. */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
			if (info.service.getClassName().equals(className))
				return true;
		return false;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	/** The app's default preferences (push token, notice seen). */
	public static PrefsStore getPrefs() {
		return prefs;
	}

	public static void setPageFinished(boolean finished) {
		pageFinished = finished;
	}

	public static void setContentReady(boolean ready) {
		contentReady = ready;
	}

	public static HomeConfig getConfig(main a) {
		return a.config;
	}

	public static HomeConfig getAppData(main a) {
		return a.appData;
	}

	public static boolean isLoading(main a) {
		return a.loading;
	}

	public static void setLoading(main a, boolean loading) {
		a.loading = loading;
	}

	public static Runnable getLoadTask(main a) {
		return a.loadTask;
	}

	public static Location getLocation(main a) {
		return a.location;
	}

	public static void setLocation(main a, Location location) {
		a.location = location;
	}

	public static LocationManager getLocationManager(main a) {
		return a.locationManager;
	}

	public static View getAdView(main a) {
		return a.adView;
	}

	public static Runnable getHideTask(main a) {
		return a.hideTask;
	}

	public static void setSplashShown(main a, boolean shown) {
		a.splashShown = shown;
	}

	public static List<Map<String, Object>> getListData(main a) {
		return a.listData;
	}

	public static ListView getSimpleListView(main a) {
		return a.simpleListView;
	}

	public static ListView getPlusListView(main a) {
		return a.plusListView;
	}

	public static GridView getGridView(main a) {
		return a.gridView;
	}

	public static ArrayList getGridItems(main a) {
		return a.gridItems;
	}

	public static MainListAdapter getGridAdapter(main a) {
		return a.gridAdapter;
	}

	public static void setGridAdapter(main a, MainListAdapter adapter) {
		a.gridAdapter = adapter;
	}

	public static boolean shouldLoadImages(main a) {
		return a.loadImages;
	}

	public static WeShopDetailImageTask getImageTask(main a) {
		return a.imageTask;
	}

	public static void setImageTask(main a, WeShopDetailImageTask task) {
		a.imageTask = task;
	}

	public static WeShopDetailDataTask getDataTask(main a) {
		return a.dataTask;
	}

	public static void setDataTask(main a, WeShopDetailDataTask task) {
		a.dataTask = task;
	}

	public static View getModulePageView(main a) {
		return a.modulePageView;
	}

	public static ModulePageLayout getModuleLayout(main a) {
		return a.moduleLayout;
	}

	public static WebView getWebView(main a) {
		return a.webView;
	}

	public static PrefsStore getLoginPrefs(main a) {
		return a.loginPrefs;
	}

	public static void setLoginPrefs(main a, PrefsStore loginPrefs) {
		a.loginPrefs = loginPrefs;
	}
}
