/*
 * Lists nearby shops a page at a time, with a search box and an area filter. The constructor
 * inflates and finds the views and wraps a ShopListScrollListener in a ScrollStateTracker. bind
 * attaches the list, search and area listeners and starts loadTask on a new thread. The paging
 * state, the keyword, the chosen area, the last server answer and the shop list all live here, and
 * the listener and task objects read and write them through the static accessors. postRefresh
 * sends an AroundShopsRefreshTask through the handler, so that work runs on the thread that built
 * the view. showAreas needs a stored response: until one is set, a tap on the area name does
 * nothing.
 */
package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsAdapter;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsRefreshTask;
import unnamed.AroundShopsResponse;
import unnamed.AroundDialogDismissListener;
import unnamed.ScrollStateTracker;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopAreaAdapter;
import unnamed.ShopAreaItem;
import unnamed.ShopAreaPickListener;
import unnamed.ShopListScrollListener;

import java.util.ArrayList;

/**
 * Nearby shops, 10 a page, loaded again page by page as the list reaches its end; they can be
 * searched by name and narrowed to an area.
 */
public class WeShopAroundView extends LinearLayout {
	/** The open area list; one at a time. */
	private static PopupWindow areaPopup;
	/** Read by SearchEditorActionListener. */
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Made when the view is built, so posts from any thread run on the constructing thread's
	 * looper.
	 */
	private final Handler handler = new Handler();
	private final EditText searchInput;
	private final View searchIcon;
	private final TextView areaText;
	private final ListView listView;
	private final ScrollStateTracker scrollListener;
	/**
	 * One Runnable instance for the view's life; bind starts it on a fresh Thread, and getLoadTask
	 * hands out this same object.
	 */
	private final Runnable loadTask = new AroundShopsLoadTask(this);
	private AroundShopsResponse response;
	private AroundShopsAdapter shopAdapter;
	/**
	 * Final, so callers fill and clear this one list through getShops rather than replacing it.
	 */
	private final ArrayList shops = new ArrayList();
	/**
	 * Refilled from response.areas each time the area list opens; ShopAreaAdapter and the pick
	 * listener work on this same list.
	 */
	private final ArrayList areas = new ArrayList();
	/**
	 * Null until setSelectedArea stores a pick.
	 */
	private ShopAreaItem selectedArea;
	/**
	 * Starts as a non-null string, so getKeyword does not return null before setKeyword is first
	 * called.
	 */
	private String keyword = "";
	/**
	 * Begins at 1 and only nextPage and setPageIndex change it.
	 */
	private int pageIndex = 1;
	/**
	 * Stays 0 until setPageCount stores a value.
	 */
	private int pageCount;
	private int lastItemIndex;
	private boolean loading;
	private boolean refreshing;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_around, this);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		searchInput = (EditText) findViewById(R.id.around_search_input);
		searchIcon = findViewById(R.id.around_search_icon);
		areaText = (TextView) findViewById(R.id.around_area);
		listView = (ListView) findViewById(R.id.around_list);
		// The list is given the tracker in bind, not the inner listener, and getScrollListener
		// returns that same tracker.
		scrollListener = new ScrollStateTracker(new ShopListScrollListener(this));
	}

	/** Shows the shops near the user, starting from page 1 of all areas. */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// Listeners are attached in bind, after activity and actionItem are stored, because the
		// listener objects read them back through the getters.
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		searchInput.setOnClickListener(new SearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		areaText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAreas();
			}
		});
		// The first load runs off the UI thread and bind does not wait for it, so response stays
		// null until something calls setResponse.
		new Thread(loadTask).start();
	}

	/** Drops the area list under the area name; a pick goes to ShopAreaPickListener. */
	private void showAreas() {
		// No answer yet means no areas to list, so the tap is ignored.
		if (response == null)
			return;
		// Cleared first, so opening the list again does not append a second copy of every area.
		areas.clear();
		areas.addAll(response.areas);
		// A new ListView and a new popup are built on every open.
		ListView list = new ListView(activity);
		list.setAdapter(new ShopAreaAdapter(this, activity, areas));
		list.setOnItemClickListener(new ShopAreaPickListener(this));
		// The popup is twice as wide as the area label is now, e.g. a 120-pixel label gives a
		// 240-pixel list; true makes it focusable.
		areaPopup = new PopupWindow(list, areaText.getWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		areaPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Anchored under the area label.
		areaPopup.showAsDropDown(areaText);
	}

	/**
	 * Static, so it returns the popup most recently opened by any instance, or null if none has
	 * been opened.
	 */
	public static PopupWindow getAreaPopup() {
		return areaPopup;
	}

	public static ActionItem getActionItem(WeShopAroundView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static TextView getAreaText(WeShopAroundView view) {
		return view.areaText;
	}

	public static ArrayList getAreas(WeShopAroundView view) {
		return view.areas;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getLastItemIndex(WeShopAroundView view) {
		return view.lastItemIndex;
	}

	public static void setLastItemIndex(WeShopAroundView view, int index) {
		view.lastItemIndex = index;
	}

	public static int getPageIndex(WeShopAroundView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	public static Runnable getLoadTask(WeShopAroundView view) {
		return view.loadTask;
	}

	public static AroundShopsResponse getResponse(WeShopAroundView view) {
		return view.response;
	}

	public static void setResponse(WeShopAroundView view, AroundShopsResponse response) {
		view.response = response;
	}

	public static ScrollStateTracker getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static View getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static ShopAreaItem getSelectedArea(WeShopAroundView view) {
		return view.selectedArea;
	}

	public static void setSelectedArea(WeShopAroundView view, ShopAreaItem area) {
		view.selectedArea = area;
	}

	public static AroundShopsAdapter getShopAdapter(WeShopAroundView view) {
		return view.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView view, AroundShopsAdapter adapter) {
		view.shopAdapter = adapter;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	/** Moves on to the next page. */
	public static void nextPage(WeShopAroundView view) {
		// Only increments; pageCount is not consulted here.
		view.pageIndex++;
	}

	/** Shows the last answer on the UI thread. */
	public static void postRefresh(WeShopAroundView view) {
		// Can be called from the load thread; the handler moves the refresh onto the thread that
		// built the view.
		view.handler.post(new AroundShopsRefreshTask(view));
	}

	public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
		// The OK button gets an AroundDialogDismissListener bound to this view.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.common_ok, new AroundDialogDismissListener(view)).show();
	}
}
