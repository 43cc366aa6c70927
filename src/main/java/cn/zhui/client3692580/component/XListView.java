package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.XListViewFooter;
import unnamed.XListViewFooterClickListener;

/** A list with a "load more" footer: a tap on it asks for the next page until the last one. */
public class XListView extends ListView {
	/** Set by the owner when the page shown is the last one. */
	public boolean isLastPage;
	private XListViewFooter footer;
	private Runnable loadMoreListener;
	private boolean loadingMore;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footer = new XListViewFooter(this, context);
		footer.setOnClickListener(new XListViewFooterClickListener(this));
		footer.setStatus(3);
		addFooterView(footer);
	}

	/** Run when the next page is wanted. */
	public void setOnLoadMoreListener(Runnable listener) {
		loadMoreListener = listener;
	}

	/** Asks for the next page, unless this is the last one or a page is on its way. */
	public void startLoadMore() {
		if (isLastPage || loadingMore || loadMoreListener == null)
			return;
		loadingMore = true;
		footer.setStatus(2);
		loadMoreListener.run();
	}

	/** A page has arrived: the footer offers the next one, or goes on the last page. */
	public void stopLoadMore() {
		loadingMore = false;
		footer.setStatus(isLastPage ? 0 : 3);
	}
}
