package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageActionListener;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageRetryListener;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: its native module blocks on the page background, or its HTML in a web view. The page
 * comes fetched with bind; refresh and retry load it again.
 */
public final class ModulePageView extends RelativeLayout {
	private BaseActivity activity;
	private ModulePage pageData;
	private WebView webView;
	private ScrollView contentLayout;
	private ModulePageLayout moduleContainer;
	private boolean loading;
	private int moduleId;
	private String pageParams;
	private Dialog progressDialog;
	private Handler handler = new Handler();
	private ModulePageLoader loader = new ModulePageLoader(this);

	public ModulePageView(Context context) {
		super(context);
		contentLayout = new ScrollView(context);
		moduleContainer = new ModulePageLayout(context);
		contentLayout.addView(moduleContainer);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the fetched page of the item in the activity, which also reloads it on refresh or retry. */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		moduleId = item.moduleId;
		pageParams = item.actionParam;
		pageData = page;
		progressDialog = LoadingDialog.create(activity);
		CookieSyncManager.createInstance(activity);
		// Images are held back until the page has finished (ModulePageWebViewClient.onPageFinished).
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		activity.setReloadCallback(new ModulePageRefreshListener(this));
		activity.setRetryCallback(new ModulePageRetryListener(this));
		activity.setActionCallback(new ModulePageActionListener(this));
		new ModulePageContentUpdater(this).run();
	}

	/** Offers the actions of a result that did not succeed, then a retry entry unless the result forbids it. */
	public void showActionResult(BaseActivity activity, ActionResult result) {
		int count = result.actions.size() + (result.noRetry ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = ((ActionItem) result.actions.get(i)).displayName;
		if (!result.noRetry)
			items[count - 1] = activity.getString(R.string.common_retry);
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_launcher).setTitle(result.message)
				.setItems(items, new ModulePageItemClickListener(this, result, activity, items)).show();
	}

	/** Ends a refresh: the progress dialog goes. */
	public static void completeRefresh(ModulePageView view) {
		view.progressDialog.dismiss();
	}

	/** Shows the page data on the UI thread; called from the loader's thread. */
	public static void showContent(ModulePageView view) {
		view.handler.post(new ModulePageContentUpdater(view));
	}

	/** Loads the page again behind the progress dialog. */
	public static void reload(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage pageData) {
		view.pageData = pageData;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ScrollView getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static ModulePageLayout getModuleContainer(ModulePageView view) {
		return view.moduleContainer;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static int getModuleId(ModulePageView view) {
		return view.moduleId;
	}

	public static String getPageParams(ModulePageView view) {
		return view.pageParams;
	}

	public static Dialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static ModulePageLoader getLoader(ModulePageView view) {
		return view.loader;
	}
}
