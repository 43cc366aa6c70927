package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.CListFullView;

/**
 * Starts loading the next page once the list has been scrolled to its last item.
 */
public final class CListFullScrollListener implements ScrollListener {

	private CListFullView view;

	public CListFullScrollListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

		// When the sum of firstVisibleItem and visibleItemCount equals the
		// total, then the scroll slide reached bottom,
		// then load the next page;
		if ((visibleItemCount < totalItemCount)
				&& ((firstVisibleItem + visibleItemCount) == totalItemCount)
				&& (firstVisibleItem != CListFullView.getLastFirstVisible(view))) {
			// Recording the first visible index stops the same bottom position from triggering
			// twice, even when no fetch follows.
			CListFullView.setLastFirstVisible(view, firstVisibleItem);

			// No request is made past the last page, or while a fetch is running.
			if (CListFullView.getCurrentPage(view) < CListFullView.getPageCount(view)) {

				if (!CListFullView.isLoading(view)) {

					CListFullView.setReload(view, false);

					CListFullView.nextPage(view);

					// Show load more message on the list
					CListFullView.getFooterView(view).setVisibility(View.VISIBLE);

					// The fetch runs on its own thread; the footer is shown first, on this thread.
					Thread thread = new Thread(CListFullView.getFetchRunnable(view));
					thread.start();

				}
			}
		}

	}

}
