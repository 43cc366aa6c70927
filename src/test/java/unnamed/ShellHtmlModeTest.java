/*
 * Drives the HTML-mode activity against the test server and checks it through Robolectric's
 * shadows of its WebView, dialogs and started intents. Each test opens the activity with or
 * without the server's html ad, acts through the activity's static accessors for its buttons and
 * panels, and idles the main looper so posted work runs before each check. touch and drag build
 * synthetic touches. click presses dialog buttons whose action would end the process, and records
 * that exit in exited instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import cn.zhui.client3692580.HtmlModeActivity;
import cn.zhui.client3692580.JavascriptInterface;
import cn.zhui.client3692580.PhoneGap;

/** HTML mode: the site, its toolbar, leaving the app, the page's alerts, downloads and files, and its ad. */
public class ShellHtmlModeTest extends ServerTestCase {
	/**
	 * Set only by the security manager that click installs, when the app calls System.exit; JUnit
	 * makes a new instance for each test, so it starts false.
	 */
	private boolean exited;

	/**
	 * Removing the html entry from the server's Adv object before the activity is built is what
	 * keeps the ad hidden when withAd is false.
	 */
	private HtmlModeActivity open(boolean withAd) throws Exception {
		if (!withAd)
			server.state.object("Adv").remove("html");
		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class).setup().get();
		// webView may still be null right after setup, so this idles the main looper until it is
		// set; callers then use a.webView directly.
		waitUntil(() -> a.webView != null);
		return a;
	}

	/** A touch at screen height rawY that stays 10 px below the view's top, as a finger dragging it does. */
	private static void touch(View v, int action, float rawY) {
		// obtain places the event at raw y rawY, and offsetLocation shifts only the local y by 10
		// - rawY. For rawY 60 the view sees y 10 and raw y 60, like a finger that dragged the view
		// along with it.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 2, rawY, 0);
		event.offsetLocation(0, 10 - rawY);
		v.dispatchTouchEvent(event);
	}

	/**
	 * Down at raw y 10, then move and up at 10 + dy. The tests check that the dragged views' tops
	 * change by exactly dy.
	 */
	private static void drag(View v, int dy) {
		touch(v, MotionEvent.ACTION_DOWN, 10);
		touch(v, MotionEvent.ACTION_MOVE, 10 + dy);
		touch(v, MotionEvent.ACTION_UP, 10 + dy);
	}

	/** Clicks the dialog button; the process's end (System.exit) is refused and only noted. */
	private void click(AlertDialog dialog, int button) {
		SecurityManager old = System.getSecurityManager();
		// The empty checkPermission permits every other check, so the only action refused is
		// ending the process.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			// System.exit calls checkExit before stopping, so throwing here keeps the JVM alive
			// while exited notes the request.
			public void checkExit(int status) {
				exited = true;
				throw new SecurityException("exit");
			}
		});
		try {
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (RuntimeException e) {
			// A SecurityException from the refused exit is a RuntimeException. Any other runtime
			// failure leaves exited false and fails here.
			assertTrue(exited);
		} finally {
			System.setSecurityManager(old);
		}
	}

	@Test
	public void theSiteLoadsWithScriptsStorageAndTheBridge() throws Exception {
		HtmlModeActivity a = open(false);
		WebView web = a.webView;
		assertEquals(server.url() + "/html/Page?Id=1", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().getDomStorageEnabled());
		assertTrue(shadowOf(web).getJavascriptInterface("zhuievent") instanceof JavascriptInterface);
		assertTrue(web.getSettings().getBlockNetworkImage());
		// This fires the client's page-load callbacks. Network images are blocked at first and are
		// checked to be unblocked after this load and the next.
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		web.loadUrl(server.url() + "/html/Page?Id=2");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(web.getSettings().getBlockNetworkImage());
		assertEquals(8, HtmlModeActivity.getAdView(a).getVisibility());
	}

	@Test
	public void toolbarButtonsDragAndCollapse() throws Exception {
		HtmlModeActivity a = open(false);
		WebView web = a.webView;
		// Two history entries give the back button somewhere to go, so it navigates instead of
		// asking to leave, as it does with no history.
		shadowOf(web).pushEntryToHistory(server.url() + "/html/Page?Id=1");
		shadowOf(web).pushEntryToHistory(server.url() + "/html/Page?Id=2");
		HtmlModeActivity.getBackButton(a).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		HtmlModeActivity.getForwardButton(a).performClick();
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		web.loadUrl(server.url() + "/html/Page?Id=2");
		HtmlModeActivity.getHomeButton(a).performClick();
		assertEquals(server.url() + "/html/Page?Id=1", shadowOf(web).getLastLoadedUrl());

		View exit = HtmlModeActivity.getExitButton(a), hide = HtmlModeActivity.getHideButton(a);
		int top = exit.getTop();
		drag(exit, 50);
		assertEquals(top + 50, exit.getTop());
		assertEquals(top + 50, hide.getTop());
		View panel = HtmlModeActivity.getPanelView(a), back = HtmlModeActivity.getBackButton(a);
		top = panel.getTop();
		drag(panel, 30);
		assertEquals(top + 30, back.getTop());
		// After the drags the show button is still GONE (8) and no dialog has opened, so a drag is
		// not treated as a tap.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(8, HtmlModeActivity.getShowButton(a).getVisibility());
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		// A down and up without movement is a tap. It collapses the toolbar, showing the show
		// button (0, VISIBLE) and hiding back and hide.
		touch(panel, MotionEvent.ACTION_DOWN, 10);
		touch(panel, MotionEvent.ACTION_UP, 10);
		assertEquals(0, HtmlModeActivity.getShowButton(a).getVisibility());
		assertEquals(8, back.getVisibility());
		assertEquals(8, hide.getVisibility());
		touch(web, MotionEvent.ACTION_DOWN, 10);
		assertEquals(8, HtmlModeActivity.getShowButton(a).getVisibility());
		assertEquals(0, back.getVisibility());
		assertEquals(0, hide.getVisibility());
	}

	@Test
	public void withNoHistoryBackAsksAndConfirmingClosesEveryActivity() throws Exception {
		PhoneGap other = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", server.url())).setup().get();
		HtmlModeActivity a = open(false);
		// With no history, back asks to exit; confirming finishes this screen with RESULT_OK and
		// also the PhoneGap screen opened first.
		HtmlModeActivity.getBackButton(a).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(exited);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void anExitAskedByTheHandleCanBeCancelledOneByTheExitButtonConfirmed() throws Exception {
		HtmlModeActivity a = open(false);
		View exit = HtmlModeActivity.getExitButton(a);
		touch(exit, MotionEvent.ACTION_DOWN, 10);
		touch(exit, MotionEvent.ACTION_UP, 10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exited);
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		// the exit button's own click (keys, accessibility) asks too (ExitDialogListener)
		exit.performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(exited);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void thePageShowsAlertsDownloadsFilesAndGetsAPickedFile() throws Exception {
		HtmlModeActivity a = open(false);
		WebView web = a.webView;
		HtmlFileChooserClient client = (HtmlFileChooserClient) shadowOf(web).getWebChromeClient();
		JsResult result = new JsResult(r -> {
		});
		assertTrue(client.onJsAlert(web, web.getUrl(), "Welcome", result));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Welcome", shadowOf(alert).getMessage());
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());

		String file = server.url() + "/html/File?Id=1";
		// A download is handed to an ACTION_VIEW intent for the file's URL, not fetched by the
		// screen.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/octet-stream", 24);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());

		// A one-element array lets the lambda store the picked Uri, since a captured local must be
		// effectively final.
		Uri[] picked = new Uri[1];
		ValueCallback<Uri> callback = uri -> picked[0] = uri;
		client.openFileChooser(callback, "image/*", "");
		ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		Uri image = Uri.parse("content://media/external/images/1");
		shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
		assertEquals(image, picked[0]);
		assertEquals(null, HtmlModeActivity.getUploadMessage(a));
	}

	@Test
	public void theAdFadesAndATapOpensItsAction() throws Exception {
		HtmlModeActivity a = open(true);
		assertEquals(0, HtmlModeActivity.getAdView(a).getVisibility());
		// idleFor moves the main looper's clock 3000 ms ahead, running the ad's delayed fade so
		// the ad view ends GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(8, HtmlModeActivity.getAdView(a).getVisibility());

		HtmlModeActivity b = open(true);
		assertEquals(0, HtmlModeActivity.getAdView(b).getVisibility());
		b.findViewById(cn.zhui.client3692580.R.id.html_adv_image).performClick();
		Intent next = shadowOf(b).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), next.getComponent().getClassName());
		assertEquals(server.url() + "/html/Page?Id=2", next.getStringExtra("url"));
		assertEquals(8, HtmlModeActivity.getAdView(b).getVisibility());
	}
}
