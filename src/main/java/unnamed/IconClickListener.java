/*
 * Click listener for the ad icon. It launches the first configured action, cancels the pending
 * hide runnable and hides the ad view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        // With an empty action list a click does nothing and the ad stays shown.
        if (this.task.actions.size() > 0) {
            ActionLauncher.launch(this.task.activity, (ActionItem) this.task.actions.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdRunnable(this.task.activity));
            HtmlModeActivity.getAdView(this.task.activity).setVisibility(View.GONE);
        }
    }
}
