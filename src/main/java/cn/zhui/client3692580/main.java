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
	public static void afterLogin(main activity) throws Exception {
		MyApplication.isLoggedIn = true;
		JsonResponse answer = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/home/AppConfig."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity), 0, false, false);
		HomeConfig config = new HomeConfig(answer);
		if (!config.status.success)
			throw new Exception(config.status.message);
		if (config.moduleId != 0)
			config.modulePage = Logger.loadModulePage(activity, config.moduleId, "");
		prefs.putString("HomeConfig", answer.toString());
		MyApplication.layoutStyle = config.layoutStyle;
		activity.listData = config.rows;
		activity.gridItems = config.gridItems;
		activity.appData = config;
		activity.config = config;
		if (config.htmlMode) {
			handler.post(() -> activity.startActivityForResult(new Intent(activity, HtmlModeActivity.class), REQUEST_HTML_MODE));
			return;
		}
		handler.post(new MainContentLoader(activity));
		if (!config.splash.imageUrl.equals(""))
			handler.post(activity::showSplashIcon);
		JsonResponse notice = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/home/Notice."
				+ AppConfig.pageExtension + "?LastID=" + prefs.getString("NotifyLastID")
				+ AppConfig.getCommonParams(activity), 0, false, false);
		if (!notice.optString("ID").equals("") && !notice.optString("ID").equals(prefs.getString("NotifyLastID")))
			handler.post(new UpdateNoticeTask(activity, notice.optString("Url"), notice.optString("Message"),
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
	public static void initWebView(main activity) {
		activity.findViewById(R.id.MaskView).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.recoverContainer).setVisibility(View.VISIBLE);
		CookieSyncManager.createInstance(activity);
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.getSettings().setBlockNetworkImage(true);
		activity.webView.setWebViewClient(new MainWebViewClient(activity));
		activity.webView.setDownloadListener(new DownloadPromptListener(activity));
		activity.webView.setOnTouchListener(new FocusOnTouchListener(activity));
		activity.webView.addJavascriptInterface(new Object() {
			/** "hide" shows the second mask, anything else the first. */
			@android.webkit.JavascriptInterface
			public void toggleViews(String value) {
				handler.post(new ToggleViewsTask(activity, value));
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

	public static HomeConfig getConfig(main activity) {
		return activity.config;
	}

	public static HomeConfig getAppData(main activity) {
		return activity.appData;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static Runnable getLoadTask(main activity) {
		return activity.loadTask;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static View getAdView(main activity) {
		return activity.adView;
	}

	public static Runnable getHideTask(main activity) {
		return activity.hideTask;
	}

	public static void setSplashShown(main activity, boolean shown) {
		activity.splashShown = shown;
	}

	public static List<Map<String, Object>> getListData(main activity) {
		return activity.listData;
	}

	public static ListView getSimpleListView(main activity) {
		return activity.simpleListView;
	}

	public static ListView getPlusListView(main activity) {
		return activity.plusListView;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static ArrayList getGridItems(main activity) {
		return activity.gridItems;
	}

	public static MainListAdapter getGridAdapter(main activity) {
		return activity.gridAdapter;
	}

	public static void setGridAdapter(main activity, MainListAdapter adapter) {
		activity.gridAdapter = adapter;
	}

	public static boolean shouldLoadImages(main activity) {
		return activity.loadImages;
	}

	public static WeShopDetailImageTask getImageTask(main activity) {
		return activity.imageTask;
	}

	public static void setImageTask(main activity, WeShopDetailImageTask task) {
		activity.imageTask = task;
	}

	public static WeShopDetailDataTask getDataTask(main activity) {
		return activity.dataTask;
	}

	public static void setDataTask(main activity, WeShopDetailDataTask task) {
		activity.dataTask = task;
	}

	public static View getModulePageView(main activity) {
		return activity.modulePageView;
	}

	public static ModulePageLayout getModuleLayout(main activity) {
		return activity.moduleLayout;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static PrefsStore getLoginPrefs(main activity) {
		return activity.loginPrefs;
	}

	public static void setLoginPrefs(main activity, PrefsStore loginPrefs) {
		activity.loginPrefs = loginPrefs;
	}
}
