/*
 * Action callback that tells the full list view its load is complete, through onLoadComplete.
 */
package unnamed;

import cn.zhui.client3692580.view.CListFullView;

public final class CListFullRefreshListener implements ActionCallback {

	private CListFullView view;

	public CListFullRefreshListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		CListFullView.onLoadComplete(view);
	}

}
