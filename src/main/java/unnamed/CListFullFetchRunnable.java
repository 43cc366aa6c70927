/*
 * Fetches one page of the full list on a background thread. It marks the view as loading, fetches
 * the page for the view's module, current page and query parameter, and stores the result on the
 * view. A failed result is posted to the UI handler as an error message, and a success hands off
 * to the view's update. A thrown exception clears the loading flag and posts the error runnable.
 */
package unnamed;

import cn.zhui.client3692580.view.CListFullView;

/**
 * 为加载数据启动一个新的线程，这个线程永远不应该访问UI
 */
public final class CListFullFetchRunnable implements Runnable {
	final CListFullView view;

	public CListFullFetchRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {

		CListFullView.setLoading(view, true);

		try {
			CListFullView.setData(view, Logger.fetchListPage(CListFullView.getActivity(view),
					CListFullView.getModuleId(view), "", CListFullView.getCurrentPage(view), 0,
					CListFullView.getQueryParam(view)));

			CListFullView.setFirstLoad(view, false);

			if (!CListFullView.getData(view).result.success) {
				// 显示错误信息
				ActionResult result= CListFullView.getData(view).result;
				String message = CListFullView.getData(view).result.message;
				CListFullView.getUiHandler(view).post(
						new CListFullPostRunnable(this,result,message));
			} else {
				// UI 操作
				CListFullView.postUpdate(view);
			}
		} catch (Exception e) {
			// 取消加载
			CListFullView.setLoading(view, false);

			CListFullView.getUiHandler(view).post(new CListFullErrorRunnable(this, e));
		}

	}

}
