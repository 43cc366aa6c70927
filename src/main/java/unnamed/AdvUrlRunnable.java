/*
 * Last step of the popup sequence: loads the URL passed in the activity's launching intent under
 * the extra key "url".
 */
package unnamed;

import cn.zhui.client3692580.PhoneGap;

final class AdvUrlRunnable implements Runnable {
    private AdvPopupRunnable parent;
    
    AdvUrlRunnable(AdvPopupRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        String url = this.parent.gap.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(this.parent.gap, url);
    }
}
