package unnamed;

import android.view.View;

import cn.zhui.client3692580.WeShopArgueActivity;

/**
 * Closes the argue screen without sending anything.
 */
public final class CloseActivityListener implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public CloseActivityListener(WeShopArgueActivity activity2) {
		activity = activity2;
	}

	public final void onClick(View paramView) {
		activity.finish();
	}
}
