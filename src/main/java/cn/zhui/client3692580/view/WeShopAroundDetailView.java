/*
 * Shows one nearby shop, with its particulars in text views and the shop's page in a WebView. The
 * constructor inflates the layout and looks up each child view once. bind stores the activity and
 * the shop, wires the phone tap, and sets up the WebView with a chrome client, a page client and a
 * download listener. It then posts an AroundDetailUpdater to the handler, which runs it later on
 * the thread that built the view. The static getters give those listener and updater objects,
 * which take the view as an argument, access to the private fields, so activity and item read as
 * null until bind has run.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.AroundDetailCallClickListener;
import unnamed.AroundDetailChromeClient;
import unnamed.AroundDetailUpdater;
import unnamed.ShopAroundItem;
import unnamed.ShopDownloadListener;
import unnamed.ShopWebViewClient;

/** One nearby shop: its particulars, a call button and the shop's own web page. */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopAroundItem item;
	/**
	 * Created with the view, so it is bound to the looper of the thread that built it, and
	 * everything posted to it runs there.
	 */
	private final Handler handler = new Handler();
	private final TextView nameText;
	private final TextView hoursText;
	private final TextView introText;
	private final TextView addressText;
	private final TextView phoneText;
	private final TextView noteText;
	private final TextView discountLabel;
	private final ImageView imageView;
	private final WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// With this view as the root, the layout's children are added straight into this
		// LinearLayout, and the lookups below must find each id in it.
		LayoutInflater.from(context).inflate(R.layout.weshop_around_detail, this);
		nameText = (TextView) findViewById(R.id.around_detail_name);
		hoursText = (TextView) findViewById(R.id.around_detail_hours);
		introText = (TextView) findViewById(R.id.around_detail_intro);
		addressText = (TextView) findViewById(R.id.around_detail_address);
		phoneText = (TextView) findViewById(R.id.around_detail_phone);
		noteText = (TextView) findViewById(R.id.around_detail_note);
		discountLabel = (TextView) findViewById(R.id.around_detail_discount);
		imageView = (ImageView) findViewById(R.id.around_detail_image);
		webView = (WebView) findViewById(R.id.around_detail_web);
	}

	/** Shows the shop; tapping the phone number opens the dialer. */
	public void bind(BaseActivity activity, ActionItem actionItem, ShopAroundItem item) {
		// Stays null until bind, so getActivity and getItem return null before then.
		this.activity = activity;
		this.item = item;
		// The listener is given the view and the whole shop item, not a ready-made number.
		phoneText.setOnClickListener(new AroundDetailCallClickListener(this, item));
		// CookieSyncManager needs createInstance before getInstance can be used; it is called
		// again on every bind.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// ShopWebViewClient lets the images in once the page has loaded.
		webView.getSettings().setBlockNetworkImage(true);
		// The chrome client wraps a plain WebChromeClient and is given this view.
		webView.setWebChromeClient(new AroundDetailChromeClient(this, new WebChromeClient()));
		webView.setWebViewClient(new ShopWebViewClient(this));
		webView.setDownloadListener(new ShopDownloadListener(this));
		// Posting rather than running the updater defers it until the looper reaches it, after
		// bind and its caller have returned.
		handler.post(new AroundDetailUpdater(this));
	}

	/**
	 * Each getter is static and takes the view, so code holding only a reference to the view can
	 * read its fields.
	 */
	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static ShopAroundItem getItem(WeShopAroundDetailView view) {
		return view.item;
	}

	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.handler;
	}

	public static TextView getNameText(WeShopAroundDetailView view) {
		return view.nameText;
	}

	public static TextView getHoursText(WeShopAroundDetailView view) {
		return view.hoursText;
	}

	public static TextView getIntroText(WeShopAroundDetailView view) {
		return view.introText;
	}

	public static TextView getAddressText(WeShopAroundDetailView view) {
		return view.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView view) {
		return view.phoneText;
	}

	public static TextView getNoteText(WeShopAroundDetailView view) {
		return view.noteText;
	}

	public static TextView getDiscountLabel(WeShopAroundDetailView view) {
		return view.discountLabel;
	}

	public static ImageView getImageView(WeShopAroundDetailView view) {
		return view.imageView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
