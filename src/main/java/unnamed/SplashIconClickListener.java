/*
 * Clicking the splash icon launches the first action given to the icon loader. It then cancels the
 * pending hide task and hides the ad view at once. An empty action list makes the click do
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.main;

final class SplashIconClickListener implements View.OnClickListener {
	private IconLoaderTask owner;

	SplashIconClickListener(IconLoaderTask owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if (this.owner.actions.size() <= 0)
			return;
		ActionItem action = (ActionItem) this.owner.actions.get(0);

		ActionLauncher.launch(this.owner.activity, action, null);
		main.getHandler().removeCallbacks(main.getHideTask(this.owner.activity));
		main.getAdView(this.owner.activity).setVisibility(View.GONE);
	}
}
