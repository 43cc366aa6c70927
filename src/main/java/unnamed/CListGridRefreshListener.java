/*
 * Action callback that passes the grid view's current item list to its grid adapter through
 * setItems.
 */
package unnamed;

import cn.zhui.client3692580.view.CListGridImgTxtView;

public final class CListGridRefreshListener implements ActionCallback {

	private CListGridImgTxtView view;

	public CListGridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
	}

}
