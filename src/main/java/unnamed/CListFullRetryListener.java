/*
 * Reload callback that calls the full list view's reload method.
 */
package unnamed;

import cn.zhui.client3692580.view.CListFullView;

public final class CListFullRetryListener implements ReloadCallback {

	private CListFullView view;

	public CListFullRetryListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(view);
	}

}
