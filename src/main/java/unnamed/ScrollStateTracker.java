package unnamed;

import android.widget.AbsListView;

/**
 * Follows a list's scrolling: it keeps the last scroll state and hands every scroll on to the
 * screen's listener.
 */
public class ScrollStateTracker implements AbsListView.OnScrollListener {
	private final ScrollListener listener;
	private int scrollState;

	/** The listener may be null when only the state is wanted. */
	public ScrollStateTracker(ScrollListener listener) {
		this.listener = listener;
	}

	/** 0 while the list rests; above 0 while it is dragged or flung. */
	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (listener != null)
			listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
