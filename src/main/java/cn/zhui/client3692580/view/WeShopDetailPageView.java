/*
 * The detail page of one goods item. bind builds the page and sets a WeShopDetailLoader as the
 * activity's action callback, sharing the detailData object with it. showDetail copies a loaded
 * WeShopDetailData into that shared object and fills the texts and adapters. It starts the
 * large-picture task once when showImage is set, and starts a daemon scroller thread the first
 * time pictures appear; onDetachedFromWindow interrupts that thread. The sliding panel's collapsed
 * and animating flags and the strip's direction live here and change through the static accessors.
 * onLayout keeps a collapsed panel moved up by its own height.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.WeShopDetailGallery;
import unnamed.ActionItem;
import unnamed.WeShopDetailAlbumItemListener;
import unnamed.WeShopDetailAutoScroller;
import unnamed.WeShopDetailData;
import unnamed.WeShopDetailDataTask;
import unnamed.WeShopDetailExpandListener;
import unnamed.WeShopDetailFirstTabListener;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailImageTask;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailSecondTabListener;

/**
 * The detail page of one goods item: a picture strip that steps by itself, a panel that slides
 * open with the large picture and the specs, and two tabs, the description and the buyers.
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * One object for the page's whole life: showDetail overwrites its fields instead of replacing
	 * it, so the loader and PictureAdapter, which hold or read it, see the new values.
	 */
	private WeShopDetailData detailData;
	/**
	 * Null until the first showDetail with showImage set; after that showDetail never starts
	 * another.
	 */
	private WeShopDetailImageTask imageTask;
	/**
	 * Only stored and read through the accessors.
	 */
	private WeShopDetailDataTask dataTask;
	private WeShopDetailGallery gallery;
	private ImageView detailImageView;
	private View expandView;
	private View arrowView;
	private TextView titleView;
	private TextView priceView;
	private TextView specsView;
	private TextView descriptionView;
	private GridView buyersView;
	private TextView firstTab;
	private TextView secondTab;
	/**
	 * While true, onLayout leaves the panel's translation to the running animation.
	 */
	private boolean animating;
	/** The panel starts closed, hidden and moved up by its height. */
	private boolean collapsed = true;
	private boolean scrollBackward;
	/**
	 * Only a setter exists for it.
	 */
	private boolean touching;
	/** Steps the picture strip until the page is closed. */
	private Thread scroller;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Builds the page for the goods of the action; BaseActivity's callback (WeShopDetailLoader) loads them. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		setId(R.id.weshop_detail_page);
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this);
		gallery = (WeShopDetailGallery) findViewById(R.id.detail_gallery);
		detailImageView = (ImageView) findViewById(R.id.detail_image);
		expandView = findViewById(R.id.detail_expand);
		arrowView = findViewById(R.id.detail_arrow);
		titleView = (TextView) findViewById(R.id.detail_title);
		priceView = (TextView) findViewById(R.id.detail_price);
		specsView = (TextView) findViewById(R.id.detail_specs);
		descriptionView = (TextView) findViewById(R.id.detail_description);
		buyersView = (GridView) findViewById(R.id.detail_buyers);
		firstTab = (TextView) findViewById(R.id.detail_tab1);
		secondTab = (TextView) findViewById(R.id.detail_tab2);
		gallery.setOnItemClickListener(new WeShopDetailAlbumItemListener(this));
		findViewById(R.id.detail_expand_header).setOnClickListener(new WeShopDetailExpandListener(this));
		firstTab.setOnClickListener(new WeShopDetailFirstTabListener(this));
		secondTab.setOnClickListener(new WeShopDetailSecondTabListener(this));
		// The first tab is selected before any data arrives, so the description view is the one
		// showing.
		setTab(1);
		// showDetail reads detailData.content.pictures on its first line, so a new
		// WeShopDetailData must already hold a content with a pictures list.
		detailData = new WeShopDetailData();
		activity.setActionCallback(new WeShopDetailLoader(this, detailData));
	}

	/** Shows the goods the data task loaded; the first time it also starts the picture strip. */
	public void showDetail(WeShopDetailData data) {
		// Worked out before the fields are overwritten: the first call with 4 pictures gives true,
		// and a later call with 4 gives false because the stored list is no longer empty.
		boolean first = detailData.content.pictures.isEmpty() && !data.content.pictures.isEmpty();
		// Fields are copied into the shared object, not replaced, so the loader holding detailData
		// stays in step.
		detailData.info = data.info;
		detailData.imageUrl = data.imageUrl;
		detailData.content = data.content;
		detailData.buyers = data.buyers;
		titleView.setText(data.info.title);
		priceView.setText(data.info.price);
		specsView.setText(data.info.specs);
		descriptionView.setText(data.content.text);
		// A new adapter each call; it reads detailData, which was just updated.
		gallery.setAdapter(new PictureAdapter());
		buyersView.setAdapter(new WeShopDetailImageAdapter(this, data.buyers));
		// Runs at most once per page, and only when the goods ask for the large picture.
		if (imageTask == null && data.info.showImage) {
			imageTask = new WeShopDetailImageTask(activity, detailImageView, null, data.imageUrl);
			imageTask.execute();
		}
		if (first) {
			scroller = new Thread(new WeShopDetailAutoScroller(this));
			// A daemon thread does not keep the process alive once the other threads end.
			scroller.setDaemon(true);
			scroller.start();
		}
	}

	/** Tab 1 shows the description, tab 2 the buyers. */
	public void setTab(int tab) {
		// Any value other than 1 or 2 deselects both tabs and hides both views.
		firstTab.setSelected(tab == 1);
		secondTab.setSelected(tab == 2);
		descriptionView.setVisibility(tab == 1 ? VISIBLE : GONE);
		buyersView.setVisibility(tab == 2 ? VISIBLE : GONE);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// expandView is null until bind. Each layout moves the collapsed panel up by its current
		// height, e.g. a 300-pixel panel gets -300; this is skipped while animating or once it is
		// opened.
		if (expandView != null && collapsed && !animating)
			expandView.setTranslationY(-expandView.getHeight());
	}

	/** The page is closed: its strip stops stepping. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Null when no pictures ever arrived, since only showDetail's first-pictures case creates
		// the thread.
		if (scroller != null)
			scroller.interrupt();
	}

	/** The strip's pictures, each the width of the page. */
	private final class PictureAdapter extends BaseAdapter {
		public int getCount() {
			// Reads the current shared data, so its count follows whatever showDetail last copied
			// in.
			return detailData.content.pictures.size();
		}

		public Object getItem(int position) {
			return detailData.content.pictures.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is made on every call.
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each picture is as wide as the screen and as tall as the strip.
			image.setLayoutParams(new WeShopDetailGallery.LayoutParams(activity.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			activity.imageLoader.loadSizedImage(activity, (String) getItem(position), image, null, activity.screenWidth, 0, null, 0);
			return image;
		}
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static WeShopDetailData getDetailData(WeShopDetailPageView view) {
		return view.detailData;
	}

	public static WeShopDetailImageTask getImageTask(WeShopDetailPageView view) {
		return view.imageTask;
	}

	public static void setImageTask(WeShopDetailPageView view, WeShopDetailImageTask task) {
		view.imageTask = task;
	}

	public static WeShopDetailDataTask getDataTask(WeShopDetailPageView view) {
		return view.dataTask;
	}

	public static void setDataTask(WeShopDetailPageView view, WeShopDetailDataTask task) {
		view.dataTask = task;
	}

	public static ImageView getDetailImageView(WeShopDetailPageView view) {
		return view.detailImageView;
	}

	public static View getExpandView(WeShopDetailPageView view) {
		return view.expandView;
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static WeShopDetailGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isScrollBackward(WeShopDetailPageView view) {
		return view.scrollBackward;
	}

	public static void setScrollBackward(WeShopDetailPageView view, boolean backward) {
		view.scrollBackward = backward;
	}

	public static void setTouching(WeShopDetailPageView view, boolean touching) {
		view.touching = touching;
	}

	/** Moves the sliding panel by dy pixels. */
	public static void offsetExpandView(WeShopDetailPageView view, int dy) {
		// Adds to the current translation: e.g. a panel at -300 moved by 50 ends at -250, and a
		// negative dy moves it up.
		view.expandView.setTranslationY(view.expandView.getTranslationY() + dy);
	}
}
