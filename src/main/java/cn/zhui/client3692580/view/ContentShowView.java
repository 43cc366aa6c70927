package cn.zhui.client3692580.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.Logger;
import unnamed.PersonDetail;

/**
 * One content (an article...) as HTML. When the content has an original, the options menu offers to
 * open it. The view is its own fetch (run, on a thread) and shows the answer on the UI thread
 * (handleMessage).
 */
public final class ContentShowView extends FrameLayout implements Runnable, Handler.Callback {
	/** The host's options menu, as ContentMenuHolder last gave it. */
	public Menu mMenu;
	/** The address of the content's original; "" when it has none. */
	public String orgUrl = "";
	private BaseActivity activity;
	private ActionItem item;
	private WebView webView;
	private Handler handler = new Handler(this);

	public ContentShowView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the content that the item names (SourceID), loaded from the server. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		new Thread(this).start();
	}

	@Override
	public void run() {
		Object answer;
		try {
			answer = Logger.loadPersonDetail(activity, item.sourceId, item.type, "", item.actionParam, 1, 0, "", "",
					getResources().getDisplayMetrics().widthPixels, item, false);
		} catch (Exception e) {
			answer = e;
		}
		handler.obtainMessage(0, answer).sendToTarget();
	}

	@Override
	public boolean handleMessage(Message message) {
		if (!(message.obj instanceof PersonDetail)) {
			ActionLauncher.showMessage(activity, activity.getString(R.string.load_failed), null);
		} else if (!((PersonDetail) message.obj).result.success) {
			ActionLauncher.showMessage(activity, ((PersonDetail) message.obj).result.message,
					((PersonDetail) message.obj).result);
		} else {
			PersonDetail detail = (PersonDetail) message.obj;
			activity.updateTitle(detail.person.title, null);
			orgUrl = detail.person.orgUrl;
			webView.loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), detail.person.content, "text/html",
					"utf-8", "");
			activity.invalidateOptionsMenu();
		}
		return true;
	}

	/** Rebuilds the content's entry of the options menu: the original, when there is one. */
	public void reloadMenu(boolean hasOrgUrl) {
		mMenu.removeItem(R.id.menu_original);
		if (hasOrgUrl)
			mMenu.add(Menu.NONE, R.id.menu_original, Menu.NONE, R.string.content_original)
					.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(orgUrl)));
	}
}
