package unnamed;

/** Told where a list is scrolled (ItemSource forwards its onScroll). */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
