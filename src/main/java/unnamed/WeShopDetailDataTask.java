/*
 * The constructor chosen sets the mode. With a BaseActivity, the task requests the goods detail
 * using its action's parameter and fills that screen's detail page view. With a main, it requests
 * the unread count, stores it in MyApplication and refreshes the grid. Both doInBackground and
 * onPostExecute branch on whether activity is set.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;
import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * Loads the shop data a screen shows: for a detail page the goods of its action, shown on the page;
 * for the main screen the count of unread messages that its grid shows as a badge.
 */
public final class WeShopDetailDataTask extends AsyncTask<Object, Void, JsonResponse> {
	private main mainActivity;
	private BaseActivity activity;

	public WeShopDetailDataTask(main mainActivity) {
		this.mainActivity = mainActivity;
	}

	public WeShopDetailDataTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JsonResponse doInBackground(Object... params) {
		// Only the BaseActivity constructor sets activity, so its presence picks both the context
		// and the request.
		Context context = activity != null ? activity : mainActivity;
		String url = AppConfig.getBaseUrl(context, "")
				+ (activity != null ? "/weshop/goods/WsGoodsDetail." + AppConfig.pageExtension + "?" + activity.actionItem.actionParam
						: "/weshop/message/WsUnreadCount." + AppConfig.pageExtension + "?")
				+ AppConfig.getCommonParams(context);
		try {
			return HttpClient.request(context, url, 0, true, false);
		} catch (Exception e) {
			Logger.error("ZhuiDebug", "Could not load " + url, e);
			// A failed request returns null, which onPostExecute reports as a network error.
			return null;
		}
	}

	@Override
	protected void onPostExecute(JsonResponse json) {
		// A null json gives a null status, which separates a network failure from the server's own
		// refusal message.
		JsonStatusResult status = json == null ? null : new JsonStatusResult(json.getObject("StatusInfo"));
		if (status == null || !status.success) {
			// Failures on the main screen stay silent, and the stored unread count keeps its old
			// value.
			if (activity != null)
				Toast.makeText(activity, status == null ? activity.getString(R.string.err_network) : status.message,
						Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity != null) {
			WeShopDetailPageView page = (WeShopDetailPageView) activity.findViewById(R.id.weshop_detail_page);
			// Without the page view in the layout, the loaded detail is dropped.
			if (page != null)
				page.showDetail(new WeShopDetailData(json));
		} else {
			// optInt gives 0 when Count is missing.
			MyApplication.unreadCount = json.optInt("Count");
			MyApplication.dataLoaded = true;
			if (main.getGridAdapter(mainActivity) != null)
				main.getGridAdapter(mainActivity).notifyDataSetChanged();
		}
	}
}
