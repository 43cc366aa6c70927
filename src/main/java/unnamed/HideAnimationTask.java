/*
 * Fades the activity's ad view from opaque to transparent over one second. Visibility is set to
 * GONE right after the animation starts, not when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3692580.main;

public final class HideAnimationTask implements Runnable {
	private main activity;

	public HideAnimationTask(main activity) {
		this.activity = activity;
	}

	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		main.getAdView(this.activity).startAnimation(animation);
		main.getAdView(this.activity).setVisibility(View.GONE);
	}
}
