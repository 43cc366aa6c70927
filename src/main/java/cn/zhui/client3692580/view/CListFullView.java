/*
 * Shows a module's content list page by page. bind seeds the list with a loading entry, registers
 * reload, retry and refresh callbacks on the activity, and calls reload, which resets to page 1
 * and starts fetchRunnable on a new thread. On the fetch side, the page is stored through setData,
 * and postUpdate copies its page count and posts CListFullUpdateRunnable to the UI thread. A page
 * that does not succeed arrives through handleResult, which clears loading and hides the footer.
 * Scroll events are forwarded to CListFullScrollListener, and the paging state it and the
 * runnables use is exposed through static accessors.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.CListFullFetchRunnable;
import unnamed.CListFullLoadListener;
import unnamed.CListFullRefreshListener;
import unnamed.CListFullRetryListener;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateRunnable;
import unnamed.ContentEntry;
import unnamed.ContentEntryAdapter;
import unnamed.ContentListPage;
import unnamed.ContentLoadingEntry;
import unnamed.RecordEntry;
import unnamed.ScrollListener;

import java.util.ArrayList;

/**
 * A module's content list, page after page: reaching the last row loads the next page behind a
 * "loading more" footer. A tap on an entry opens its action.
 */
public final class CListFullView extends LinearLayout implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	private BaseActivity activity;
	/**
	 * The adapter's backing list; it starts with a ContentLoadingEntry placeholder so a row shows
	 * before the first page arrives.
	 */
	private ArrayList<ContentEntry> contentEntries = new ArrayList<ContentEntry>();
	private ArrayList<RecordEntry> recordEntries = new ArrayList<RecordEntry>();
	/**
	 * A 1-based page number, reset to 1 by reload and raised by nextPage.
	 */
	private int currentPage = 1;
	/**
	 * Copied from each fetched page in postUpdate.
	 */
	private int pageCount = 1;
	private ContentListPage data;
	private CListFullFetchRunnable fetchRunnable = new CListFullFetchRunnable(this);
	private View footerView;
	private int itemLayout = R.layout.clist_item;
	/**
	 * Reset to 0 on every reload.
	 */
	private int lastFirstVisible;
	private ListView listView;
	private int moduleId;
	private String queryParam;
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that constructs
	 * the view.
	 */
	private Handler uiHandler = new Handler();
	private boolean loading;
	/**
	 * Set by reload to mark a load that starts again from page 1.
	 */
	private boolean reload;
	private boolean firstLoad = true;
	private ScrollListener scrollListener = new CListFullScrollListener(this);

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		// Zero height with weight 1 lets the list take all the space the footer leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// The footer sits below the list, not in it, so the list's adapter stays the entries' own.
		TextView footer = new TextView(context);
		footer.setText(R.string.tips_loading);
		footer.setVisibility(GONE);
		footerView = footer;
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Shows the content list of the item's module (query tail: item.actionParam), from its first page. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		moduleId = item.moduleId;
		queryParam = item.actionParam;
		// The placeholder is added before the adapter is attached, so the first layout already
		// shows it.
		contentEntries.add(new ContentLoadingEntry());
		listView.setAdapter(new ContentEntryAdapter(this, activity, itemLayout, contentEntries));
		activity.setReloadCallback(new CListFullLoadListener(this));
		activity.setRetryCallback(new CListFullRetryListener(this));
		activity.setActionCallback(new CListFullRefreshListener(this));
		// Runs after the callbacks are registered, so they are in place before the fetch thread
		// starts.
		reload(this);
	}

	/** Takes a page that did not succeed (the fetch has ended): the list stops loading. */
	public void handleResult(ActionResult result) {
		// Clears loading so another fetch can start, then hides the footer.
		loading = false;
		onLoadComplete(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Passes the first visible row and the row counts to the scroll listener.
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only content and record entries carry an action. Any other row, or an entry whose action
		// is null, does nothing.
		Object entry = parent.getItemAtPosition(position);
		ActionItem action = null;
		if (entry instanceof ContentEntry)
			action = ((ContentEntry) entry).action;
		else if (entry instanceof RecordEntry)
			action = ((RecordEntry) entry).action;
		if (action != null)
			ActionLauncher.launch(activity, action, null);
	}

	public static void nextPage(CListFullView view) {
		// Only raises the page number; the fetch is started elsewhere, and pageCount is not
		// checked here.
		view.currentPage++;
	}

	/** Hands the fetched page to the UI thread; called from the fetch thread. */
	public static void postUpdate(CListFullView view) {
		// Runs on the fetch thread, so setData must come first, or data is still null.
		view.pageCount = view.data.pageCount;
		view.uiHandler.post(new CListFullUpdateRunnable(view));
	}

	/** Ends a load: the "loading more" footer goes. */
	public static void onLoadComplete(CListFullView view) {
		// Changes a view, so this must run on the UI thread.
		view.footerView.setVisibility(GONE);
	}

	/** Loads the list again from its first page. */
	public static void reload(CListFullView view) {
		// Starts again at page 1 with the scroll mark cleared, shows the footer, and fetches on a
		// new thread.
		view.reload = true;
		view.currentPage = 1;
		view.lastFirstVisible = 0;
		view.footerView.setVisibility(VISIBLE);
		new Thread(view.fetchRunnable).start();
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ArrayList<ContentEntry> getContentEntries(CListFullView view) {
		return view.contentEntries;
	}

	public static ArrayList<RecordEntry> getRecordEntries(CListFullView view) {
		return view.recordEntries;
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static ContentListPage getData(CListFullView view) {
		return view.data;
	}

	public static void setData(CListFullView view, ContentListPage data) {
		view.data = data;
	}

	public static CListFullFetchRunnable getFetchRunnable(CListFullView view) {
		return view.fetchRunnable;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static int getItemLayout(CListFullView view) {
		return view.itemLayout;
	}

	public static int getLastFirstVisible(CListFullView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView view, int lastFirstVisible) {
		view.lastFirstVisible = lastFirstVisible;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static int getModuleId(CListFullView view) {
		return view.moduleId;
	}

	public static String getQueryParam(CListFullView view) {
		return view.queryParam;
	}

	public static Handler getUiHandler(CListFullView view) {
		return view.uiHandler;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReload(CListFullView view) {
		return view.reload;
	}

	public static void setReload(CListFullView view, boolean reload) {
		view.reload = reload;
	}

	public static void setFirstLoad(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
