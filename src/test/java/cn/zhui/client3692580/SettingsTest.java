/*
 * Exercises the options list, the local settings screen and the two message services against the
 * shared test server. openOptions builds the options screen with a HideAccount choice. row and
 * dialogOf tap rows only after idling the main looper, and dialogOf then waits for the dialog the
 * tap leads to. The settings screen writes to CheckNewService's preferences, and the polling
 * service reads its interval and quiet hours from them. Services started through start are
 * collected so the @After method can destroy them, which keeps their polling from running on into
 * the next test.
 */
package cn.zhui.client3692580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.zhui.push.TuisongService;
import unnamed.AppConfig;
import unnamed.ServerTestCase;

public class SettingsTest extends ServerTestCase {
	/**
	 * Every service started through start, destroyed after each test.
	 */
	private final List<ServiceController<? extends Service>> services = new ArrayList<>();

	private static OptionListActivity openOptions(boolean hideAccount) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class);
		return Robolectric.buildActivity(OptionListActivity.class, intent.putExtra("HideAccount", hideAccount)).setup().get();
	}

	private static View row(OptionListActivity options, int position) {
		// Idling first lets the list lay out its rows, because getChildAt returns null for rows
		// that have not been attached yet.
		shadowOf(Looper.getMainLooper()).idle();
		return options.listView.getChildAt(position);
	}

	/** Taps the row and waits for the dialog it leads to. */
	private static AlertDialog dialogOf(OptionListActivity options, int position) throws Exception {
		// The previous dialog is snapshotted so the wait needs a new one. The progress dialog is
		// excluded because it appears first while the request runs.
		Dialog before = ShadowAlertDialog.getLatestAlertDialog();
		row(options, position).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog() != OptionListActivity.getProgressDialog(options));
		// By the time the result dialog shows, the progress dialog must have been dismissed.
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static SharedPreferences settings() {
		// These are the preferences the settings screen writes and the polling service reads.
		return CheckNewService.getSettings(RuntimeEnvironment.getApplication());
	}

	private static List<Notification> notifications() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private void queueMessage(int id, String title) throws Exception {
		// Queues a message for user 1; the tests expect it to be delivered to the demo-session
		// login.
		server.state.list("PushMessages").put(new JSONObject().put("MessageID", id).put("UserID", 1).put("Title", title));
	}

	@Test
	public void optionsOpenTheirScreensAndHideTheAccount() {
		OptionListActivity options = openOptions(false);
		// With the account shown, the list has seven rows. Row 4 opens a dialog, so its slot is
		// null and skipped, and row 6 is logout, which is tested separately.
		assertEquals(7, options.listView.getCount());
		Class<?>[] screens = { UserInfoActivity.class, ManageAccountActivity.class, LoginActivity.class,
				LocalSettingsActivity.class, null, RegActivity.class };
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] == null)
				continue;
			row(options, i).performClick();
			assertEquals(screens[i].getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		}
		options = openOptions(true);
		// Hiding the account removes a row, so row 1 becomes the login entry with its own icon.
		assertEquals(6, options.listView.getCount());
		View second = row(options, 1);
		assertEquals(options.getString(R.string.userlogin), ((TextView) second.findViewById(R.id.option_label)).getText());
		ImageView icon = (ImageView) second.findViewById(R.id.option_icon);
		assertEquals(R.drawable.icon_menu2, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// A touch down paints the pressed colour, and cancelling the touch restores the
		// transparent one.
		second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(options.getColor(R.color.item_pressed), ((ColorDrawable) second.getBackground()).getColor());
		second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
		assertEquals(options.getColor(R.color.tran_color), ((ColorDrawable) second.getBackground()).getColor());
	}

	@Test
	public void updateCheckShowsTheNewVersionOrWhyNot() throws Exception {
		OptionListActivity options = openOptions(false);
		AlertDialog update = dialogOf(options, 4);
		String text = shadowOf(update).getMessage().toString();
		// The message lists the current version (1.0), the new one (1.1) and ends with the update
		// notes.
		assertTrue(text, text.contains("：1.0\n") && text.contains("：1.1\n") && text.endsWith("：Faster start; message notifications"));
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://example.com/download/zhui-client-1.1.apk", shadowOf(options).getNextStartedActivity().getDataString());

		// An empty version on the server means no update is available.
		server.state.object("AppUpdate").put("Version", "");
		assertEquals("This is the latest version", shadowOf(dialogOf(options, 4)).getMessage().toString());
		AppConfig.serverUrl = "http://127.0.0.1:1";
		// An unreachable server gives a dialog titled with the error text instead of a version
		// message.
		assertEquals(options.getString(R.string.show_error), shadowOf(dialogOf(options, 4)).getTitle().toString());
	}

	/** Confirms the logout and waits for its toast. */
	private static String logout(OptionListActivity options) throws Exception {
		// Resetting first makes the wait see only this logout's toast and not an earlier one.
		ShadowToast.reset();
		dialogOf(options, 6).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void logoutEndsTheSessionOrSaysItFailed() throws Exception {
		OptionListActivity options = openOptions(false);
		// A login string the server does not know makes the logout fail, and the screen stays
		// open.
		AppConfig.loginString = "nobody";
		assertEquals(options.getString(R.string.logout_failed), logout(options));
		AppConfig.serverUrl = "http://127.0.0.1:1";
		assertEquals(options.getString(R.string.logout_failed), logout(options));
		assertFalse(options.isFinishing() || OptionListActivity.getProgressDialog(options).isShowing());

		AppConfig.serverUrl = server.url();
		AppConfig.loginString = "demo-session";
		assertEquals(options.getString(R.string.logout_success), logout(options));
		assertTrue(options.isFinishing());
		// On success the screen finishes with result code 10099. It explicitly passes
		// isFromUserInfo as false, since the default here is true.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", true));
		// The server blanks the account's LoginStr, ending the session there as well.
		assertEquals("", server.state.find("Accounts", "UserName", "demo").getString("LoginStr"));
	}

	/** Makes the choice as the screen does when the user picks it. */
	private static void choose(LocalSettingsActivity screen, String key, Object value) {
		Preference preference = screen.findPreference(key);
		// The listener is called directly, as the preference framework would call it. The
		// assertion checks that the listener accepts the value.
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
	}

	@Test
	public void localSettingsSaveAndShowEachChoice() {
		LocalSettingsActivity screen = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		Preference interval = screen.findPreference("interval");
		Preference start = screen.findPreference("starttime");
		// The defaults are shown before any choice is made: a five-minute interval and a 22
		// o'clock start.
		assertEquals("5 minutes", interval.getSummary());
		assertEquals("22" + screen.getString(R.string.hour), start.getSummary());
		// Intervals are given in seconds, so "60" is shown as "1 minute"; the HTTP push test uses
		// 1800.
		choose(screen, "interval", "60");
		choose(screen, "starttime", "23");
		choose(screen, "endtime", "6");
		choose(screen, "vibrate", false);
		assertEquals("1 minute", interval.getSummary());
		assertEquals("23" + screen.getString(R.string.hour), start.getSummary());
		assertEquals("6" + screen.getString(R.string.hour), screen.findPreference("endtime").getSummary());
		assertEquals(screen.getString(R.string.unchecked), screen.findPreference("vibrate").getSummary());
		SharedPreferences saved = settings();
		assertEquals("60 23 6 false", saved.getString("interval", "") + " " + saved.getString("starttime", "") + " "
				+ saved.getString("endtime", "") + " " + saved.getBoolean("vibrate", true));

		choose(screen, "bgnotification", false);
		assertEquals(screen.getString(R.string.unchecked), screen.findPreference("bgnotification").getSummary());
		// Turning background notification off stops TuisongService, and turning it on starts it
		// again. The choice is saved either way.
		assertEquals(TuisongService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		assertFalse(saved.getBoolean("bgnotification", true));
		choose(screen, "bgnotification", true);
		assertEquals(TuisongService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertTrue(saved.getBoolean("bgnotification", false));
	}

	/** In the http kind of push (the network MCC 002 gives it), a new interval restarts the polling. */
	@Test
	@Config(qualifiers = "mcc002")
	public void httpPushRestartsThePollingAtTheNewInterval() {
		LocalSettingsActivity screen = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		choose(screen, "interval", "1800");
		// The polling service is stopped and started again so the new interval takes effect.
		assertEquals(CheckNewService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void pollingNotifiesNewMessagesOutsideTheQuietHours() throws Exception {
		AppConfig.loginString = "demo-session";
		// The quiet hours run from the current hour to two hours later, so the present time falls
		// inside them. The modulo wraps past midnight, for example 23 becomes 1.
		String hour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		String later = String.valueOf((Integer.parseInt(hour) + 2) % 24);
		// An interval of "1" polls every second, so 1.5 seconds covers more than one poll.
		settings().edit().putString("interval", "1").putString("starttime", hour).putString("endtime", later).commit();
		start(CheckNewService.class);
		Thread.sleep(1500);
		assertEquals(0, notifications().size());
		// A message blocked by the quiet hours is also left unsent on the server.
		assertFalse(server.state.list("PushMessages").getJSONObject(0).optBoolean("Sent"));

		settings().edit().putString("starttime", later).commit(); // start = end: no quiet hours
		waitUntil(() -> notifications().size() == 1);
		assertEquals("Welcome", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// Each notification comes with a 500 ms vibration, because vibrate keeps its default of
		// true here.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		queueMessage(2, "Sale");
		waitUntil(() -> notifications().size() == 2);
	}

	@Test
	public void socketPushBindsItsTokenAndNotifies() throws Exception {
		AppConfig.loginString = "demo-session";
		// main is created before the service starts, and the test then reads main.tsid.
		Robolectric.buildActivity(main.class).create();
		start(TuisongService.class);
		waitUntil(() -> notifications().size() == 1);
		// The server maps the token to account 1, and the app saves the token along with the
		// haveSend flag.
		assertEquals(1, server.state.object("PushTokens").getLong(main.tsid));
		assertEquals(main.tsid, main.getPrefs().getString("TSID"));
		assertTrue(main.getPrefs().getBoolean("haveSend"));
		queueMessage(2, "Sale");
		waitUntil(() -> notifications().size() == 2);
		assertEquals("Sale", notifications().get(1).extras.getString(Notification.EXTRA_TITLE));
	}

	private void start(Class<? extends Service> type) {
		// Flags 0 and start id 1; the controller is kept so stopServices can destroy the service.
		services.add(Robolectric.buildService(type).create().startCommand(0, 1));
	}

	@After
	public void stopServices() {
		for (ServiceController<? extends Service> service : services)
			service.destroy();
	}
}
