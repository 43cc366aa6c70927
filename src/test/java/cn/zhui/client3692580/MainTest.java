/*
 * Drives the launcher activity main through its start-up paths against the shared test server.
 * Each test first seeds server.state and the saved login, then launches main with location
 * providers on or off. It then waits for lists, dialogs or started activities to appear. Several
 * tests launch main two or three times in a row, and each later launch depends on what the earlier
 * one saved or on server fields changed in between. The helpers wrap waitUntil around dialog
 * lookup, started-intent lookup and cell creation, so each test reads as a sequence of user
 * actions.
 */
package cn.zhui.client3692580;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ServerTestCase;

/** The launcher's jobs, run from main as launched against the stand-in server. */
public class MainTest extends ServerTestCase {
	/**
	 * The server's "Home" object. The later launches within one test show that edits made here
	 * (ListMode, ModuleID, HtmlMode, LayoutStyle, Html) reach the server directly.
	 */
	private JSONObject home;

	@Before
	public void reset() throws Exception {
		// These flags are static, so a value left by one test's launch would otherwise carry into
		// the next test's launch.
		main.registered = false;
		MyApplication.isLoggedIn = false;
		MyApplication.dataLoaded = false;
		home = server.state.object("Home");
		// An empty ImageUrl keeps the splash ad out of every test except the one that sets a URL
		// here.
		home.getJSONObject("Splash").put("ImageUrl", "");
		// Dropping the first queued notice keeps its dialog from covering the dialogs other tests
		// wait for; the notice test queues its own.
		server.state.list("Notices").remove(0);
	}

	/**
	 * Mode 0 is MODE_PRIVATE. commit writes synchronously, so the session is stored before the
	 * activity or a later result handler reads it.
	 */
	private static void saveLogin(String loginString) {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", loginString)
				.commit();
	}

	/** Starts main and lets the splash time pass; without location providers the start-up begins then. */
	private static main launch(boolean providers) {
		// Both providers are set together; the location test passes true so the start-up waits for
		// a simulated fix.
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, providers);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, providers);
		// setup runs create, start, postCreate, resume and visible, so main is fully on screen
		// before the clock is advanced.
		main a = Robolectric.buildActivity(main.class).setup().get();
		// Three seconds of main-looper time carries the launcher past its splash delay.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return a;
	}

	/** The dialog in front once it shows the message (or a message containing it). */
	private static AlertDialog dialog(String message) throws Exception {
		// The check uses contains rather than equals, so an error dialog can be matched on a
		// fragment such as "Connection refused". A dialog that exists but is not showing is
		// ignored.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(message));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling after the click runs whatever the button handler posted, such as starting an activity
	 * or a retry, before the caller checks.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static Intent started(Activity a) throws Exception {
		// Peeking inside the wait leaves the intent queued. getNext then removes it, so successive
		// calls return successive starts in the order they happened.
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	private static String title(Intent intent) {
		// Reads the ActionItem extra that the launcher attaches to the intents it starts for
		// actions.
		return ((ActionItem) intent.getSerializableExtra("ActionItem")).displayName;
	}

	private static View cell(main a, int position) {
		GridView grid = main.getGridView(a);
		// Asks the adapter for a fresh view (null convertView) instead of a child of the grid, so
		// the cell exists even if the grid has not been laid out.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void launchShowsSplashThenTheHomeKind() throws Exception {
		// With a session saved, the start-up skips the registration prompt and loads home
		// directly.
		saveLogin("demo-session");
		home.getJSONObject("Splash").put("FullScreen", true);
		main a = launch(false);
		assertEquals("file:///android_asset/www/index.html", shadowOf(a.splashWebView).getLastLoadedUrl());
		// This first launch has no saved configuration yet, so FullScreen does not apply. The
		// window is forced out of full screen.
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
		waitUntil(() -> main.getSimpleListView(a).getAdapter() != null);
		assertEquals(View.GONE, a.splashWebView.getVisibility());
		ListView list = main.getSimpleListView(a);
		// The server's home holds three list rows and four grid cells; the last cell is "More".
		assertEquals(3, list.getCount());
		assertEquals("News", ((Map) list.getItemAtPosition(0)).get("ItemText"));
		assertEquals(View.GONE, main.getPlusListView(a).getVisibility());
		assertEquals(4, main.getGridView(a).getCount());
		assertEquals("More", ((TextView) cell(a, 3).findViewById(R.id.category_name)).getText());
		// the next start draws its splash from the saved configuration: full screen
		home.put("ListMode", 1);
		main b = launch(false);
		assertTrue((b.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		waitUntil(() -> main.getPlusListView(b).getAdapter() != null);
		assertEquals(View.GONE, main.getSimpleListView(b).getVisibility());
		assertEquals("What is new", ((Map) main.getPlusListView(b).getItemAtPosition(0)).get("ItemComment"));
		// A ModuleID makes the launcher show its module page.
		home.put("ModuleID", 1);
		main c = launch(false);
		waitUntil(() -> main.getModulePageView(c).getVisibility() == View.VISIBLE);
		assertTrue(main.getModuleLayout(c).getChildCount() > 0);
		// HtmlMode makes the launcher start HtmlModeActivity instead of drawing its own home.
		home.put("HtmlMode", true);
		Intent html = started(launch(false));
		assertEquals(HtmlModeActivity.class.getName(), html.getComponent().getClassName());
		// two presses of the shell's Back key (down, up each): back in the site, then it asks before leaving
		HtmlModeActivity h = Robolectric.buildActivity(HtmlModeActivity.class, html).setup().get();
		waitUntil(() -> h.webView != null);
		// Two history entries give the WebView exactly one step to go back.
		shadowOf(h.webView).pushEntryToHistory("about:blank");
		shadowOf(h.webView).pushEntryToHistory(AppConfig.serverUrl);
		for (int i = 0; i < 4; i++)
			h.dispatchKeyEvent(new KeyEvent(i % 2, KeyEvent.KEYCODE_BACK));
		// The first press goes back once. The second finds nothing to go back to and asks before
		// leaving, which is why the activity is still open.
		assertEquals(1, shadowOf(h.webView).getGoBackInvocations());
		dialog(h.getString(R.string.exit_app_message));
		assertFalse(h.isFinishing());
	}

	@Test
	public void tapsOpenActionsStyle26ShowsTheBadgeAndALogoutStillStartsAgain() throws Exception {
		saveLogin("demo-session");
		main a = launch(false);
		waitUntil(() -> main.getSimpleListView(a).getAdapter() != null);
		ListView list = main.getSimpleListView(a);
		// Row 0 is a group, so the started intent carries both its ActionItem and an InnerItem.
		list.performItemClick(null, 0, 0);
		Intent group = started(a);
		assertEquals("News", title(group));
		assertNotNull(group.getSerializableExtra("InnerItem"));
		cell(a, 2).performClick();
		assertEquals("Feedback", title(started(a)));
		cell(a, 3).performClick();
		Intent more = started(a);
		assertEquals(OptionListActivity.class.getName(), more.getComponent().getClassName());
		// The default of true makes this fail unless the launcher explicitly passes HideAccount as
		// false.
		assertFalse(more.getBooleanExtra("HideAccount", true));
		// Style 26 changes the grid: cell 1 gets a notice badge and cell 3 opens "About us"
		// instead of More.
		home.put("LayoutStyle", 26);
		main b = launch(false);
		// The test waits for both the loaded-data flag and the adapter before it reads the badge.
		waitUntil(() -> MyApplication.dataLoaded && main.getGridAdapter(b) != null);
		TextView badge = (TextView) cell(b, 1).findViewById(R.id.msgnotice);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText());
		cell(b, 3).performClick();
		assertEquals("About us", title(started(b)));
		// a logout in More leaves a saved session that names no account; the next start still gets home
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, more).setup().get();
		ShadowLooper.idleMainLooper();
		// Row 6 of the options list is logout, confirmed through its dialog.
		options.listView.getChildAt(6).performClick();
		click(dialog(options.getString(R.string.logout_confirm)), DialogInterface.BUTTON_POSITIVE);
		waitUntil(options::isFinishing);
		main c = launch(false);
		waitUntil(() -> main.getSimpleListView(c).getAdapter() != null);
	}

	@Test
	@Config(qualifiers = "w400dp")
	public void gridColumnsFollowTheScreenWidth() throws Exception {
		saveLogin("demo-session");
		main a = launch(false);
		waitUntil(() -> main.getGridAdapter(a) != null);
		// With a width of 400dp the expected column width is (400 - 40) / 4 = 90.
		assertEquals((400 - 40) / 4, main.getGridView(a).getRequestedColumnWidth());
	}

	@Test
	public void firstRunAsksToLogInAndGoesOnAfterTheLoginScreen() throws Exception {
		// Without a saved login, the launcher first shows the registration prompt.
		main a = launch(false);
		click(dialog(a.getString(R.string.main_reg_prompt)), DialogInterface.BUTTON_NEGATIVE);
		Intent login = started(a);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The configuration stays null while the login screen is open, because the start-up has
		// not yet loaded home.
		assertNull(main.getConfig(a));
		saveLogin("demo-session");
		// Saving the session and then returning RESULT_OK resumes the start-up, and it picks up
		// the newly saved login.
		shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
		waitUntil(() -> main.getSimpleListView(a).getAdapter() != null);
		assertEquals("demo-session", AppConfig.loginString);
	}

	@Test
	@Config(qualifiers = "mcc001")
	public void autoRegistrationMakesAnAccountOrSaysWhyNot() throws Exception {
		main a = launch(false);
		// Under the mcc001 qualifier, the launcher registers an account automatically and shows
		// the result in a dialog.
		String shown = shadowOf(dialog(a.getString(R.string.regauto_msgbox))).getMessage().toString();
		// Looks up the account the server created, using the login string the app now holds.
		JSONObject account = server.state.find("Accounts", "LoginStr", AppConfig.loginString);
		assertTrue(shown, shown.contains(account.getString("UserName") + "\nPassword：" + account.getString("Password")));
		waitUntil(() -> main.getSimpleListView(a).getAdapter() != null);
		// a refusal is shown, and the start-up does not wait for ever
		saveLogin("");
		main.registered = false;
		server.state.object("AutoReg").put("Open", false);
		main b = launch(false);
		dialog("Automatic registration is closed");
		// A latch count of zero shows that the refusal released the start-up instead of leaving it
		// blocked.
		assertEquals(0, main.getLatch().getCount());
		assertNull(main.getConfig(b));
	}

	@Test
	public void splashIconOpensItsActionAndHides() throws Exception {
		saveLogin("demo-session");
		home.getJSONObject("Splash").put("ImageUrl", "/img/splash/icon?w=200&h=100");
		main a = launch(false);
		View ad = main.getAdView(a);
		View icon = ad.findViewById(R.id.main_ad_image);
		waitUntil(() -> ad.getVisibility() == View.VISIBLE && icon.hasOnClickListeners());
		// The cached icon's file name is built from the MD5 of the server URL followed by the
		// image path.
		File cache = a.getFileStreamPath("ZHUI_ICONCACHE_" + unnamed.Md5Util.md5(AppConfig.serverUrl
				+ "/img/splash/icon?w=200&h=100") + ".png");
		assertTrue(cache.exists());
		// The timestamp is kept so the second launch can prove it reused the cached file instead
		// of writing it again.
		long cached = cache.lastModified();
		icon.performClick();
		assertEquals("Spring opening", title(started(a)));
		assertEquals(View.GONE, ad.getVisibility());
		main b = launch(false);
		View ad2 = main.getAdView(b);
		waitUntil(() -> ad2.findViewById(R.id.main_ad_image).hasOnClickListeners());
		assertEquals(cached, cache.lastModified());
		// A touch down anywhere on the ad dismisses it without opening the action.
		ad2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, ad2.getVisibility());
		main c = launch(false);
		waitUntil(() -> main.getAdView(c).getVisibility() == View.VISIBLE);
		// Once shown, the ad hides by itself within four seconds of looper time.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(View.GONE, main.getAdView(c).getVisibility());
	}

	@Test
	public void failedStartupOffersRetryAndCancel() throws Exception {
		saveLogin("demo-session");
		// Nothing listens on port 1, so the connection is refused and the start-up shows its error
		// dialog.
		AppConfig.serverUrl = "http://127.0.0.1:1";
		main a = launch(false);
		AlertDialog error = dialog("Connection refused");
		AppConfig.serverUrl = server.url();
		// The positive button retries. Because the server URL was restored before the click, the
		// retry succeeds.
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> main.getSimpleListView(a).getAdapter() != null);
		AppConfig.serverUrl = "http://127.0.0.1:1";
		main b = launch(false);
		// The negative button cancels, and the launcher finishes itself.
		click(dialog("Connection refused"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(b.isFinishing());
	}

	@Test
	public void contentLoadsOnALocationFixThatGoesIntoTheRequests() throws Exception {
		saveLogin("demo-session");
		main a = launch(true);
		// With providers on, a short real wait plus an idle proves the start-up is still waiting
		// for a fix.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertNull(main.getConfig(a));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(fix);
		waitUntil(() -> main.getSimpleListView(a).getAdapter() != null);
		assertEquals("31.5,121.25", AppConfig.location);
		// The fix is stored as "lat,lng", and the common request parameters append it URL-encoded,
		// with the comma as %2C.
		assertTrue(AppConfig.getCommonParams(a).endsWith("&Location=31.5%2C121.25"));
	}

	@Test
	public void htmlHomeOpensActionLinksAndAsksBeforeDownloads() throws Exception {
		saveLogin("demo-session");
		home.put("Html", "<a href='action:0'>Feedback</a> <a href='actiongroup:1'>News</a>");
		main a = launch(false);
		WebView web = main.getWebView(a);
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals(home.getString("Html"), shadowOf(web).getLastLoadDataWithBaseURL().data);
		// The mask covers the page until onPageFinished, which then swaps it for the hide tip.
		assertEquals(View.VISIBLE, a.findViewById(R.id.MaskView).getVisibility());
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, "about:blank");
		assertEquals(View.GONE, a.findViewById(R.id.MaskView).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.HideTip).getVisibility());
		// action:N opens action N, while actiongroup:N opens a group. The server's item 9 opens as
		// a single action titled "Our team".
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		assertEquals("About us", title(started(a)));
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		assertNotNull(started(a).getSerializableExtra("InnerItem"));
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:9"));
		assertEquals("Our team", title(started(a)));
		// The handler returns false for a server page, so the WebView loads it itself.
		assertFalse(client.shouldOverrideUrlLoading(web, AppConfig.serverUrl + "/html/Page?Id=1"));
		// A download is started only after the user confirms it, by viewing the file's URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/files/menu.pdf", "", "", "application/pdf", 10);
		click(dialog(a.getString(R.string.download_protmt)), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1/files/menu.pdf", started(a).getDataString());
		Object page = shadowOf(web).getJavascriptInterface("zhuievent");
		// The interface object is held as Object, so its method is called through reflection. The
		// idle that follows runs any view changes the call posted.
		page.getClass().getMethod("toggleViews", String.class).invoke(page, "hide");
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, a.findViewById(R.id.MaskView2).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.MaskView).getVisibility());
	}

	@Test
	public void noticeOpensItsLinkAndIsNotShownAgain() throws Exception {
		// Notice ID 4 carries a link and is queued ahead of the launch that shows it.
		server.state.list("Notices").put(new JSONObject().put("ID", 4).put("Date", "2024-06-01")
				.put("Message", "Version 1.2 is out").put("Url", "http://127.0.0.1/app.apk"));
		saveLogin("demo-session");
		launch(false);
		// Dismissing with the negative button records nothing, so the next launch shows the same
		// notice again.
		click(dialog("Version 1.2 is out"), DialogInterface.BUTTON_NEGATIVE);
		main a = launch(false);
		AlertDialog notice = dialog("Version 1.2 is out");
		click(notice, DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1/app.apk", started(a).getDataString());
		// Opening the link stores the notice ID, so a later launch skips any notice up to that ID.
		assertEquals("4", main.getPrefs().getString("NotifyLastID"));
		main b = launch(false);
		waitUntil(() -> main.getSimpleListView(b).getAdapter() != null);
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		// Still being the same dialog object shows that the third launch opened no new notice.
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksAgainThenClosesEveryActivity() throws Exception {
		saveLogin("demo-session");
		main a = launch(false);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// Two seconds pass between presses, so the second press counts as a first press again: it
		// shows the toast and keeps the activity open.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(a.isFinishing());
		assertEquals(a.getString(R.string.main_exit_again), ShadowToast.getTextOfLatestToast());
		// A press right after the toast closes the activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void shakingOpensTheServersNextAction() throws Exception {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(accelerometer);
		ActionItem item = new ActionItem();
		// BaseActivity is given an ActionItem of type 16 (id 50), and the test expects shaking to
		// be active on that screen.
		item.type = 16;
		item.actionId = 50;
		Activity a = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		// A reading of 30 on the y axis is what the test uses as a shake.
		SensorEvent shake = SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 30, 0 }).build();
		shadowOf(sm).sendSensorEventToListeners(shake);
		assertEquals("Spring opening", title(started(a)));
		shadowOf(sm).sendSensorEventToListeners(shake);
		// Each shake asks the server again, and the server answers with its next action in turn.
		assertEquals("New menu", title(started(a)));
	}
}
