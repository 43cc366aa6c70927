/*
 * On the main thread, schedules PhoneGap's hide runnable to run after the configured display
 * duration, passed to postDelayed as milliseconds.
 */
package unnamed;

import cn.zhui.client3692580.PhoneGap;

final class AdvScheduleRunnable implements Runnable {
    private AdvPopupRunnable parent;
    
    AdvScheduleRunnable(AdvPopupRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.gap.handler.postDelayed(
                PhoneGap.getHideAdvRunnable(this.parent.gap),
                this.parent.gap.advConfig.displayDuration);
    }
}
