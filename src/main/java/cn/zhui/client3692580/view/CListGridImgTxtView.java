package cn.zhui.client3692580.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListGridLoadListener;
import unnamed.CListGridRefreshListener;
import unnamed.CListGridScrollListener;
import unnamed.ContentEntry;
import unnamed.ContentEntryAdapter;
import unnamed.ContentListPage;
import unnamed.LoadingDialog;
import unnamed.Logger;

import java.util.ArrayList;

/**
 * A module's content as a grid of pictures with titles, page after page: reaching the bottom loads the
 * next page behind the loading dialog. A tap on a cell opens its action. The view is its own fetch
 * (run, on a thread) and applies the page on the UI thread (handleMessage).
 */
public final class CListGridImgTxtView extends FrameLayout implements Runnable, Handler.Callback,
		AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private int moduleId;
	private String queryParam;
	private int currentPage = 1;
	private int pageCount = 1;
	private int lastFirstVisible;
	private boolean loading;
	private boolean reload;
	private Dialog loadingDialog;
	private ArrayList<ContentEntry> items = new ArrayList<ContentEntry>();
	private ContentEntryAdapter gridAdapter;
	private GridView gridView;
	private Handler handler = new Handler(this);

	public CListGridImgTxtView(Context context) {
		super(context);
		gridView = new GridView(context);
		gridView.setNumColumns(2);
		gridView.setOnScrollListener(new CListGridScrollListener(this));
		gridView.setOnItemClickListener(this);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the grid of the item's module (query tail: item.actionParam), from its first page. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		moduleId = item.moduleId;
		queryParam = item.actionParam;
		loadingDialog = LoadingDialog.create(activity);
		gridAdapter = new ContentEntryAdapter(this, activity, R.layout.clist_grid_item, items);
		gridView.setAdapter(gridAdapter);
		activity.setReloadCallback(new CListGridLoadListener(this));
		activity.setActionCallback(new CListGridRefreshListener(this));
		reload(this);
	}

	/** Fetches the current page; the answer, or the exception, goes to handleMessage. */
	@Override
	public void run() {
		loading = true;
		Object answer;
		try {
			answer = Logger.fetchListPage(activity, moduleId, "", currentPage, 0, queryParam);
		} catch (Exception e) {
			answer = e;
		}
		handler.obtainMessage(0, answer).sendToTarget();
	}

	/** Applies a fetched page: a reload replaces the cells, a next page adds to them. */
	@Override
	public boolean handleMessage(Message message) {
		if (message.obj instanceof ContentListPage) {
			ContentListPage page = (ContentListPage) message.obj;
			if (page.result.success) {
				pageCount = page.pageCount;
				if (reload)
					items.clear();
				items.addAll(page.contentEntries);
				gridAdapter.setItems(items);
			} else {
				Toast.makeText(activity, page.result.message, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity, activity.getString(R.string.load_failed), Toast.LENGTH_LONG).show();
		}
		loadingDialog.dismiss();
		loading = false;
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActionItem action = items.get(position).action;
		if (action != null)
			ActionLauncher.launch(activity, action, null);
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.currentPage++;
	}

	/** Loads the grid again from its first page, behind the loading dialog. */
	public static void reload(CListGridImgTxtView view) {
		view.reload = true;
		view.currentPage = 1;
		view.lastFirstVisible = 0;
		view.loadingDialog.show();
		new Thread(view).start();
	}

	public static int getCurrentPage(CListGridImgTxtView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int lastFirstVisible) {
		view.lastFirstVisible = lastFirstVisible;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setReload(CListGridImgTxtView view, boolean reload) {
		view.reload = reload;
	}

	public static Dialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getFetchRunnable(CListGridImgTxtView view) {
		return view;
	}

	public static ContentEntryAdapter getGridAdapter(CListGridImgTxtView view) {
		return view.gridAdapter;
	}

	public static ArrayList<ContentEntry> getItems(CListGridImgTxtView view) {
		return view.items;
	}
}
