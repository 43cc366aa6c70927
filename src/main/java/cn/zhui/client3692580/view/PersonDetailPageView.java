package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.AppConfig;
import unnamed.LoadingDialog;
import unnamed.PersonDetail;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;

/**
 * The detail page of a person (or any source the item names), as HTML, loaded behind the progress dialog.
 * A result that did not succeed offers its actions and a retry.
 */
public final class PersonDetailPageView extends FrameLayout implements Handler.Callback,
		DialogInterface.OnClickListener {
	private BaseActivity activity;
	private PersonDetail detail;
	private ActionItem personItem;
	private ActionResult shownResult;
	private WebView webView;
	private Handler handler = new Handler(this);
	private PersonDetailLoader loader = new PersonDetailLoader(this);
	private Dialog progressDialog;
	private boolean loading;

	public PersonDetailPageView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the detail of the item's source (SourceID, type and ActionParam of the item). */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		personItem = item;
		progressDialog = LoadingDialog.create(activity);
		activity.setReloadCallback(new PersonDetailReloadListener(this));
		reload(this, activity);
	}

	/** Offers the actions of a result that did not succeed, then a retry entry unless the result forbids it. */
	public void showActionResult(BaseActivity activity, ActionResult result) {
		shownResult = result;
		int count = result.actions.size() + (result.noRetry ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = ((ActionItem) result.actions.get(i)).displayName;
		if (!result.noRetry)
			items[count - 1] = activity.getString(R.string.common_retry);
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_launcher).setTitle(result.message)
				.setItems(items, this).show();
	}

	/** A choice in the action result dialog: an action opens, the entry after them retries. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which < shownResult.actions.size())
			ActionLauncher.launch(activity, (ActionItem) shownResult.actions.get(which), null);
		else
			reload(this, activity);
	}

	/** Shows the content; called from the loader's thread, so it is handed to the UI thread. */
	public static void showContent(PersonDetailPageView view, BaseActivity activity, String content) {
		view.handler.obtainMessage(0, content).sendToTarget();
	}

	/** Shows the content and, from the first detail on, has the activity show it again when it comes back. */
	@Override
	public boolean handleMessage(Message message) {
		activity.updateTitle(detail.person.title, null);
		activity.setActionCallback(new PersonDetailRefreshListener(this));
		webView.loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), (String) message.obj, "text/html", "utf-8",
				"");
		return true;
	}

	/** Loads the detail again behind the progress dialog. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static PersonDetail getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(PersonDetailPageView view, PersonDetail detail) {
		view.detail = detail;
	}

	public static ActionItem getPersonItem(PersonDetailPageView view) {
		return view.personItem;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static PersonDetailLoader getLoader(PersonDetailPageView view) {
		return view.loader;
	}

	public static Dialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
