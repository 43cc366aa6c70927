/*
 * Closes the argue screen when the view it is attached to is clicked, without setting a result
 * here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.WeShopArgueActivity;

public final class CloseActivityListener implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public CloseActivityListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
