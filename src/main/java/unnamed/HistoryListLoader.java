/*
 * Each call to load starts a new background thread that runs a HistoryLoadRunnable for the given
 * history list view.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopMessageHistroyListView;

public class HistoryListLoader {

	public final WeShopMessageHistroyListView listView;

	public HistoryListLoader(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public void load() {
		new Thread(new HistoryLoadRunnable(this)).start();

	}

}
