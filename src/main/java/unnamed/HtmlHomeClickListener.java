/*
 * On a click, loads the configured home URL into HTML mode's web view.
 */
package unnamed;

import android.view.View;

/** Goes to the site's home page. */
final class HtmlHomeClickListener implements View.OnClickListener {
	private HtmlModeInitTask initTask;

	HtmlHomeClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		// The URL is read from the activity at each click, so a later change to activity.url takes
		// effect.
		initTask.owner.activity.webView.loadUrl(initTask.owner.activity.url);
	}
}
