/*
 * Forwards successful activity results to an ActionView; non-OK results are dropped. If the view's
 * form is not built yet, the result is stored on the view so the build step can replay it later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3692580.view.ActionView;

public final class ActionViewActivityResultListener implements
		ActivityResultListener {
	private ActionView actionView;

	public ActionViewActivityResultListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (!ActionView.isLoaded(this.actionView)) {
				// the view is not built yet, keep the result until it is
				ActionView.setPendingRequestCode(this.actionView, requestCode);
				ActionView.setPendingResultCode(this.actionView, resultCode);
				ActionView.setPendingData(this.actionView, data);
				ActionView.setHasPendingResult(this.actionView, Boolean.valueOf(true));
			} else {
				// The pending flag is cleared so that no result stored earlier is still treated as
				// waiting.
				ActionView.setHasPendingResult(this.actionView, Boolean.valueOf(false));
				this.actionView.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
