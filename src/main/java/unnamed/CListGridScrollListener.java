/*
 * Scroll listener that loads the next grid page once the last item comes into view. It shows the
 * loading dialog and runs the view's fetch on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3692580.view.CListGridImgTxtView;

public final class CListGridScrollListener implements AbsListView.OnScrollListener {

	private CListGridImgTxtView view;

	public CListGridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// This fires only when the items overflow the screen, the last item is visible and the
		// first visible position differs from the recorded one. For example, 20 items with 6
		// visible from position 14 gives 14+6=20.
		if ((visibleItemCount < totalItemCount)
				&& ((firstVisibleItem + visibleItemCount) == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.view))) {
			if (CListGridImgTxtView.getCurrentPage(this.view) < CListGridImgTxtView
					.getPageCount(this.view)) {

				if (!CListGridImgTxtView.isLoading(this.view)) {
					// The position is recorded only when a fetch actually starts, so a repeat
					// event at the same position is ignored.
					CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);

					CListGridImgTxtView.setReload(this.view, false);

					CListGridImgTxtView.nextPage(this.view);

					// Show load more message on the list
					CListGridImgTxtView.getLoadingDialog(this.view).show();

					Thread thread = new Thread(CListGridImgTxtView
							.getFetchRunnable(this.view));
					thread.start();

				}
			}
		}

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
