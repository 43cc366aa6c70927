/*
 * Opens the PhoneGap web screen with a url extra and follows its ad and then its page. page takes
 * the root layout's first child and, once that child is a WebView, returns its last loaded URL, or
 * null before any load, so tests can wait on it. The time the ad was last shown is kept under
 * LastAdvPopupDate in the login shared preferences. Clearing them makes the ad due again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.zhui.client3692580.PhoneGap;

/** The web page screen: its ad (due once per interval, fading, closed by a touch, tapped) and then its page. */
public class ShellPhoneGapTest extends ServerTestCase {
	private PhoneGap open(String url) {
		return Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", url)).setup().get();
	}

	private String page(PhoneGap gap) {
		View web = PhoneGap.getRootLayout(gap).getChildAt(0);
		return web instanceof WebView ? shadowOf((WebView) web).getLastLoadedUrl() : null;
	}

	@Test
	public void adFadesThenThePageLoadsAndWithinTheIntervalNoAdShows() throws Exception {
		PhoneGap gap = open(server.url() + "/html/Page?Id=1");
		waitUntil(() -> PhoneGap.isAdvLoaded(gap));
		assertEquals(0, gap.advLayout.getVisibility());
		assertNotNull(gap.advImage.getDrawable());
		// The WebView is in place under the ad but loads nothing while the ad is showing.
		waitUntil(() -> PhoneGap.getRootLayout(gap).getChildAt(0) instanceof WebView);
		assertNull(page(gap));
		// Advancing the clock 3000 ms lets the ad fade, and only then does the page load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		waitUntil(() -> page(gap) != null);
		assertEquals(8, gap.advLayout.getVisibility());
		assertEquals(server.url() + "/html/Page?Id=1", page(gap));
		assertNotNull(gap.getSharedPreferences("login", 0).getString("LastAdvPopupDate", null));

		// A second screen within the interval skips the ad completely, so advLayout is never
		// created and stays null.
		PhoneGap second = open(server.url() + "/html/Page?Id=2");
		waitUntil(() -> page(second) != null);
		assertNull(second.advLayout);
		assertEquals(server.url() + "/html/Page?Id=2", page(second));
	}

	@Test
	public void aTapOnTheAdOpensItsActionAndATouchBesideItClosesIt() throws Exception {
		PhoneGap gap = open(server.url() + "/html/Page?Id=1");
		waitUntil(() -> PhoneGap.isAdvLoaded(gap));
		gap.advImage.performClick();
		Intent next = shadowOf(gap).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), next.getComponent().getClassName());
		assertEquals(server.url() + "/html/Page?Id=2", next.getStringExtra("url"));
		waitUntil(() -> page(gap) != null);
		assertEquals(8, gap.advLayout.getVisibility());

		gap.getSharedPreferences("login", 0).edit().clear().commit();
		PhoneGap other = open(server.url() + "/html/Page?Id=1");
		waitUntil(() -> PhoneGap.isAdvLoaded(other));
		assertNull(page(other));
		long now = SystemClock.uptimeMillis();
		// A down event on the ad layout, away from the image, closes the ad and lets the page
		// load.
		other.advLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		waitUntil(() -> page(other) != null);
		assertEquals(8, other.advLayout.getVisibility());
	}
}
