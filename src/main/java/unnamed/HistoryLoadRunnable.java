/*
 * Meant to run on a worker thread. It builds the WsMessageHistory URL from the list's action
 * parameter and the common parameters, fetches it with a blocking request, and hands the answer to
 * showHistory.
 */
package unnamed;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopMessageHistroyListView;

/** Fetches the message history off the UI thread and hands the answer to the list. */
public final class HistoryLoadRunnable implements Runnable {
	private final HistoryListLoader loader;

	public HistoryLoadRunnable(HistoryListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		BaseActivity activity = WeShopMessageHistroyListView.getActivity(loader.listView);
		JsonResponse answer = null;
		try {
			answer = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/message/WsMessageHistory."
					+ AppConfig.pageExtension + "?" + WeShopMessageHistroyListView.getActionItem(loader.listView).actionParam
					+ AppConfig.getCommonParams(activity), 0, false, false);
		} catch (Exception e) {
			// A failed request leaves answer null, and showHistory is still called with that null.
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.showHistory(loader.listView, answer);
	}
}
