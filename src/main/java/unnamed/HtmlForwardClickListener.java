/*
 * On a click, moves HTML mode's web view one step forward in its history.
 */
package unnamed;

import android.view.View;

/** Goes forward in the site. */
final class HtmlForwardClickListener implements View.OnClickListener {
	private HtmlModeInitTask initTask;

	HtmlForwardClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		// WebView.goForward does nothing when there is no forward page, so no check comes first.
		initTask.owner.activity.webView.goForward();
	}
}
