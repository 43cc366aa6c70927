package unnamed;

/** Told where a list is scrolled (ScrollStateTracker forwards its onScroll). */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
