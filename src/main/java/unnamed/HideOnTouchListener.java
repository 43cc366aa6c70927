/*
 * Touching the ad view hides it at once and removes the pending hide task from the shared handler
 * so it doesn't run later; returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.main;

public final class HideOnTouchListener implements View.OnTouchListener {
	private main activity;

	public HideOnTouchListener(main activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		main.getHandler().removeCallbacks(main.getHideTask(this.activity));
		main.getAdView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
