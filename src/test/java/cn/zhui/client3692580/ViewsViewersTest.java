/*
 * Opens the picture dialog, picture viewer, sound player, album and map card activities in
 * Robolectric against the ServerTestCase server, and checks what each one shows and which intent
 * it starts. Most tests get their starting intent from launched, which hands an ActionItem to
 * ActionLauncher on a throwaway host and takes the intent it started. Loads run in the background,
 * so checks on loaded content poll through waitUntil first. Edits to server.state between steps
 * change what the next fetch returns.
 */
package cn.zhui.client3692580;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerTestCase;

/** The image dialog and viewer, the media player, the album and the map card, opened as the app opens them. */
public class ViewsViewersTest extends ServerTestCase {
	/**
	 * Runs the activity through create, start and resume, so its views and listeners are ready for
	 * clicks.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Takes the oldest intent the activity started that has not been taken yet, or null if there
	 * is none, so each call uses up one intent.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Public so ViewsMapListsTest can reuse it; it does not wait, so it returns null unless
	 * ActionLauncher started something before returning.
	 */
	public static Intent launched(int type, String sourceId, String url) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = sourceId;
		item.url = url;
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(host, item, null);
		return next(host);
	}

	@Test
	public void imageDialogShowsThePictureAndOpensTheViewer() throws Exception {
		ImageViewDialogActivity a = start(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "i1"));
		ImageView image = ImageViewDialogActivity.getImageView(a);
		// The picture arrives in the background, so the click waits until the ImageView has a
		// drawable.
		waitUntil(() -> image.getDrawable() != null);
		image.performClick();
		Intent viewer = next(a);
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("i1", viewer.getStringExtra("SourceID"));
		// Opening the viewer also finishes the dialog.
		assertTrue(a.isFinishing());
	}

	@Test
	public void viewerShowsThePictureTogglesControlsReloadsGoesHomeAndCloses() throws Exception {
		ImageViewerActivity a = start(ImageViewerActivity.class, launched(13, "i1", null));
		WebView web = ImageViewerActivity.getWebView(a);
		waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals(server.url() + "/img/photo/harbour", shadowOf(web).getLastLoadedUrl());
		// Calls the viewer's WebViewClient with a load failure directly; the toast is the error
		// string followed by the description.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "");
		assertEquals(a.getString(R.string.web_load_error) + ": offline", ShadowToast.getTextOfLatestToast());
		View controls = a.findViewById(R.id.viewer_controls);
		// A tap on the page hides the controls, and the next touch down shows them again.
		web.performClick();
		assertEquals(View.GONE, controls.getVisibility());
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, controls.getVisibility());
		// Once the server record changes, the second grid cell reloads the picture from harbour2.
		// The first cell starts main with CLEAR_TOP.
		server.state.find("Images", "SourceID", "i1").put("ImageUrl", "/img/photo/harbour2");
		GridView grid = (GridView) a.findViewById(R.id.viewer_grid);
		waitUntil(() -> grid.getChildCount() == 2);
		grid.getChildAt(1).performClick();
		waitUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("harbour2"));
		grid.getChildAt(0).performClick();
		Intent home = next(a);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		a.findViewById(R.id.viewer_close).performClick();
		assertTrue(a.isFinishing());
		// The refusal toast for an unknown source id comes only after the fetch fails, so it is
		// polled for.
		start(ImageViewerActivity.class, launched(13, "none", null));
		waitUntil(() -> "There is no such picture.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void mediaPlayerPlaysTheServersSoundWithTimeSeekPauseAndClose() throws Exception {
		// Reads the whole body to count its bytes, because the shadow player has no duration until
		// one is registered for this exact data source.
		String url = server.url() + "/content/Media.wav?SourceID=m1";
		InputStream in = new URL(url).openStream();
		int size = 0;
		while (in.read() >= 0)
			size++;
		// 8000 one-byte samples a second after the 44-byte header: 3 s
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo((size - 44) / 8, 0));
		// The registered duration applies only if the player's data source equals url, so this
		// relative path must resolve to that same address.
		MediaPlayerActivity a = start(MediaPlayerActivity.class, launched(11, "", "/content/Media.wav?SourceID=m1"));
		waitUntil(() -> MediaPlayerActivity.getLoadingView(a).getVisibility() == View.GONE);
		assertTrue(MediaPlayerActivity.getMediaPlayer(a).isPlaying());
		// Lets 1500 ms of shadow playback pass; with a duration of 3000 ms this reads 00:01 /
		// 00:03 and sets the bar to 1500 / 3000 × 100 = 50.
		SystemClock.sleep(1500);
		waitUntil(() -> MediaPlayerActivity.getTimeText(a).getText().toString().equals("00:01 / 00:03"));
		assertEquals(50, MediaPlayerActivity.getProgressBar(a).getProgress());
		SeekBar bar = MediaPlayerActivity.getProgressBar(a);
		// Acts as a user drag to 10; idling the main looper runs what the listener posted. 10 % of
		// 3000 ms gives position 300.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 10, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(300, MediaPlayerActivity.getMediaPlayer(a).getCurrentPosition());
		ImageView button = MediaPlayerActivity.getPlayPauseButton(a);
		// Each click toggles playback, and the icon is media_play while paused.
		button.performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(a).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertTrue(MediaPlayerActivity.getMediaPlayer(a).isPlaying());
		a.findViewById(R.id.media_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void albumShowsEveryPicture() throws Exception {
		AlbumActivity a = start(AlbumActivity.class, new Intent().putExtra("piclist", new String[] { "/img/a", "/img/b" }));
		// The album's first content child holds a container with one ImageView per path in
		// piclist.
		ViewGroup pictures = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup list = (ViewGroup) pictures.getChildAt(0);
		assertEquals(2, list.getChildCount());
		waitUntil(() -> ((ImageView) list.getChildAt(0)).getDrawable() != null
				&& ((ImageView) list.getChildAt(1)).getDrawable() != null);
	}

	@Test
	public void mapCardShowsTheCardAndDials() throws Exception {
		MapCardActivity a = start(MapCardActivity.class, launched(12, "s1", null));
		// The card and its logo load separately, so the wait covers both before any text is read.
		waitUntil(() -> MapCardActivity.getCard(a) != null && MapCardActivity.getLogoView(a).getDrawable() != null);
		assertEquals("Zhui Tea House", MapCardActivity.getTitleView(a).getText().toString());
		assertEquals("Zhui Tea House", a.getTitle().toString());
		assertEquals("Open 8:00-22:00", MapCardActivity.getMemoView(a).getText().toString());
		// Tapping the detail area starts ACTION_DIAL with the card's number rather than placing a
		// call.
		MapCardActivity.getDetailLayout(a).performClick();
		Intent dial = next(a);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01012345678", dial.getDataString());
	}
}
