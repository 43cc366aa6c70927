/*
 * Reload callback that calls the image-and-text grid view's reload method.
 */
package unnamed;

import cn.zhui.client3692580.view.CListGridImgTxtView;

public final class CListGridLoadListener implements ReloadCallback {

	private CListGridImgTxtView view;

	public CListGridLoadListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		CListGridImgTxtView.reload(this.view);
	}

}
