package unnamed;

import cn.zhui.client3692580.PhoneGap;

final class AdvContinueRunnable implements Runnable {
    private AdvPopupRunnable parent;
    
    AdvContinueRunnable(AdvPopupRunnable advPopupRunnable) {
        this.parent = advPopupRunnable;
    }

    @Override
    public final void run() {
        PhoneGap.continueStartup(parent.gap);
    }
}
