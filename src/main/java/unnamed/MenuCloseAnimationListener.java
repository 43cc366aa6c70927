/*
 * Animation listener for closing the menu. It marks the bar as animating when the animation
 * starts, and at the end marks it closed and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3692580.view.BaseMenuBar;

/**
 * AnimationListener for Close menu.
 *
 */
public final class MenuCloseAnimationListener implements Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuCloseAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setOpened(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

}
