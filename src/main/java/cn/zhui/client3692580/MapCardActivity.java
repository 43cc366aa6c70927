/*
 * Shows a place's business card fetched from the server. onCreate creates the handler and sets a
 * MapCardLayout view that receives this activity, and the static setters let the view fields be
 * filled from outside. startLoading records the logo's layout size and then runs this activity on
 * a new thread. run requests the MapCard page for the intent's SourceID. On success it posts a
 * MapCardUpdater to the handler; otherwise it posts a toast with the server's message or the
 * exception's message. The static getters expose the card, the recorded size and the views to code
 * outside the class.
 */
package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;

import java.net.URLEncoder;

/**
 * The business card of a place (extra "SourceID"): logo, enterprise (also the title), name, memo and
 * phone; a tap on the detail dials the phone. The card is fetched by the activity itself (run, on a
 * thread).
 */
public class MapCardActivity extends Activity implements Runnable {
	public ImageLoader imageLoader = new ImageLoader();
	/** The logo is set on this handler's thread. */
	public Handler imageHandler;
	private ImageView logoView;
	private TextView titleView;
	private TextView nameView;
	private TextView memoView;
	private TextView phoneView;
	private RelativeLayout detailLayout;
	private MapCard card;
	private int imageWidth;
	private int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageHandler = new Handler();
		setContentView(new MapCardLayout(this, this));
	}

	/** Shows the screen's title; the right-hand view, when given, is not used here. */
	public void initTitleBar(String title, View right) {
		setTitle(title);
	}

	/** Fetches the card off the UI thread, then shows it. */
	public static void startLoading(MapCardActivity activity) {
		// The size is read on the calling thread before the fetch, so setLogoView must already
		// have been called; a null logo view makes this line throw.
		activity.imageWidth = activity.logoView.getLayoutParams().width;
		activity.imageHeight = activity.logoView.getLayoutParams().height;
		// The activity is itself the Runnable, so run executes off the UI thread. Calling this
		// twice starts two fetches, and both of them write card.
		new Thread(activity).start();
	}

	@Override
	public void run() {
		try {
			// The URL is built from the base URL, "/content/MapCard.", the page extension, the
			// URL-encoded SourceID and the common parameters. A missing SourceID makes
			// URLEncoder.encode throw, which ends in the catch below.
			card = new MapCard(HttpClient.request(this, AppConfig.getBaseUrl(this, "") + "/content/MapCard."
					+ AppConfig.pageExtension + "?SourceID=" + URLEncoder.encode(getIntent().getStringExtra("SourceID"))
					+ AppConfig.getCommonParams(this), 0, false, false));
			// card is assigned before this check, so a failed result still replaces the field.
			if (card.result.success)
				imageHandler.post(new MapCardUpdater(this));
			else
				showToast(card.result.message);
		} catch (Exception e) {
			// Any failure in the request or in building the card becomes one long toast made of
			// the load_failed text and the exception's message.
			showToast(getString(R.string.load_failed) + ": " + e.getMessage());
		}
	}

	private void showToast(final String message) {
		// run is on a worker thread, so the toast is posted to the handler created in onCreate.
		imageHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(MapCardActivity.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Returns null until run has assigned a card.
	 */
	public static MapCard getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getLogoView(MapCardActivity activity) {
		return activity.logoView;
	}

	public static void setLogoView(MapCardActivity activity, ImageView view) {
		activity.logoView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getMemoView(MapCardActivity activity) {
		return activity.memoView;
	}

	public static void setMemoView(MapCardActivity activity, TextView view) {
		activity.memoView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getDetailLayout(MapCardActivity activity) {
		return activity.detailLayout;
	}

	public static void setDetailLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.detailLayout = layout;
	}
}
