/*
 * Applies a fetched page to the full list on the UI thread. It hides the load-more footer, then
 * either clears both entry lists for a reload or refreshes an adapter whose list ends in a loading
 * placeholder. Next it appends the page's content entries or, only when there are none, its record
 * entries. Page one gets a new adapter and later pages update the existing one, and then the view
 * is marked complete and no longer loading.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.CListFullView;

import java.util.ArrayList;

public final class CListFullUpdateRunnable implements Runnable {
	private CListFullView view;

	public CListFullUpdateRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(view).setVisibility(View.GONE);

		// A reload starts from empty lists, so the fetched page replaces what was shown instead of
		// extending it.
		if (CListFullView.isReload(view)) {
			// Reset the data lists
			CListFullView.getContentEntries(view).clear();
			CListFullView.getRecordEntries(view).clear();
		} else {
			// Refresh the adapter when the list ends with a loading
			// placeholder.
			if (CListFullView.getContentEntries(view).size() > 0) {

				if (CListFullView.getContentEntries(view).get(
						CListFullView.getContentEntries(view).size() - 1) instanceof ContentLoadingEntry
						&& CListFullView.getPageCount(view) == 1) {
					ContentEntryAdapter adapter = (ContentEntryAdapter) CListFullView
							.getListView(view).getAdapter();
					adapter.items = CListFullView.getContentEntries(view);
					adapter.notifyDataSetChanged();

				}
			}

			if (CListFullView.getRecordEntries(view).size() > 0) {

				if (CListFullView.getRecordEntries(view).get(
						CListFullView.getRecordEntries(view).size() - 1) instanceof RecordLoadingEntry
						&& CListFullView.getPageCount(view) == 1) {

					RecordEntryAdapter adapter = (RecordEntryAdapter) CListFullView
							.getListView(view).getAdapter();

					adapter.items = CListFullView.getRecordEntries(view);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// Content entries take precedence, and record entries are used only when the page has
		// none. A page with neither leaves the adapter untouched.
		if (CListFullView.getData(view).contentEntries.size() > 0) {
			for (ContentEntry entry : CListFullView.getData(view).contentEntries) {
				CListFullView.getContentEntries(view).add(entry);
			}

			// From page two on, the existing adapter is given the grown list. Any exception here,
			// such as a ClassCastException from the adapter cast, is swallowed and the list stays
			// as it was.
			if (CListFullView.getCurrentPage(view) > 1) {
				try {
					ContentEntryAdapter adapter = (ContentEntryAdapter) CListFullView
							.getListView(view).getAdapter();
					adapter.items = CListFullView.getContentEntries(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new ContentEntryAdapter(view,
						CListFullView.getActivity(view), CListFullView.getItemLayout(view),
						CListFullView.getContentEntries(view)));
			}
		} else if (CListFullView.getData(view).recordEntries.size() > 0) {
			for (RecordEntry entry : CListFullView.getData(view).recordEntries) {
				CListFullView.getRecordEntries(view).add(entry);
			}

			if (CListFullView.getCurrentPage(view) > 1) {
				try {
					RecordEntryAdapter adapter = (RecordEntryAdapter) CListFullView
							.getListView(view).getAdapter();
					adapter.items = CListFullView.getRecordEntries(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new RecordEntryAdapter(view,
						CListFullView.getActivity(view), CListFullView.getItemLayout(view),
						CListFullView.getRecordEntries(view)));
			}
		}

		// Used to set the view for the updating complete state.
		CListFullView.onLoadComplete(view);

		// The loading flag is cleared last, so the scroll listener, which checks isLoading, cannot
		// start another fetch until this page is in the list.
		CListFullView.setLoading(view, false);
	}

}
