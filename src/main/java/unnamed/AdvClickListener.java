/*
 * Handles a tap on the loaded advertisement image. When the task holds at least one action, it
 * launches the first one, cancels the pending delayed hide and hides the overlay. It then counts
 * down the close latch so the popup thread can continue.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.PhoneGap;

final class AdvClickListener implements android.view.View.OnClickListener {
    private AdvImageLoadTask task;

    AdvClickListener(AdvImageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        if (this.task.actions.size() > 0) {
            ActionLauncher.launch(this.task.gap, (ActionItem) this.task.actions.get(0), null);
            this.task.gap.handler.removeCallbacks(PhoneGap.getHideAdvRunnable(this.task.gap));
            this.task.gap.advLayout.setVisibility(View.GONE);
            PhoneGap.getAdvCloseLatch().countDown();
        }
    }
}
