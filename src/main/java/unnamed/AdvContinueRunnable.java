/*
 * Posted to the main thread by AdvPopupRunnable after the image load settles, to resume the
 * activity's startup through PhoneGap.continueStartup.
 */
package unnamed;

import cn.zhui.client3692580.PhoneGap;

final class AdvContinueRunnable implements Runnable {
    private AdvPopupRunnable parent;
    
    AdvContinueRunnable(AdvPopupRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        PhoneGap.continueStartup(parent.gap);
    }
}
