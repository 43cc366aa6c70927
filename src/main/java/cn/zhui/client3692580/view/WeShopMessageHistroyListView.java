/*
 * bind stores the activity and action, then starts a HistoryListLoader, which reads them back
 * through the static getters. The answer comes back through showHistory, which may be called from
 * any thread. It posts to the view's handler, checks StatusInfo, and then either shows an alert or
 * turns the Messages array into rows of nickname, content and time.
 */
package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.HistoryListLoader;
import unnamed.JsonResponse;
import unnamed.JsonStatusResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The user's messages, oldest first: all of them, or the talk with one user ("&toUID=n"). */
public class WeShopMessageHistroyListView extends ListView {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with the view, so its posts run on the constructing thread's looper, normally the UI
	 * thread.
	 */
	private final Handler handler = new Handler();

	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// Runs after both fields are set, because the loader reads them through getActivity and
		// getActionItem.
		new HistoryListLoader(this).load();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.actionItem;
	}

	/** Shows the server's answer (null when none came) on the UI thread. */
	public static void showHistory(final WeShopMessageHistroyListView view, final JsonResponse answer) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				JsonStatusResult status = new JsonStatusResult(answer == null ? null : answer.getObject("StatusInfo"));
				if (!status.success) {
					// With no answer, the network error text is shown; otherwise the server's own
					// message is shown, and OK only closes the dialog.
					new AlertDialog.Builder(view.activity).setPositiveButton(R.string.common_ok, null).setMessage(
							answer == null ? view.activity.getString(R.string.err_network) : status.message).show();
					return;
				}
				ArrayList<HashMap<String, String>> messages = new ArrayList<HashMap<String, String>>();
				// Read only after success; a missing array leaves the list empty, which clears the
				// shown rows.
				JSONArray list = answer.optJSONArray("Messages");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject message = list.optJSONObject(i);
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("NickName", message.optString("NickName"));
					item.put("Content", message.optString("Content"));
					item.put("Time", message.optString("Time"));
					messages.add(item);
				}
				// A new adapter on each call replaces whatever rows were shown before.
				view.setAdapter(new SimpleAdapter(view.activity, messages, R.layout.weshop_text_item,
						new String[] { "NickName", "Content", "Time" },
						new int[] { R.id.text_title, R.id.text_body, R.id.text_time }));
			}
		});
	}
}
