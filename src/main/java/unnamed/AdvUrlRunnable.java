package unnamed;

import cn.zhui.client3692580.PhoneGap;

final class AdvUrlRunnable implements Runnable {
    private AdvPopupRunnable parent;
    
    AdvUrlRunnable(AdvPopupRunnable advPopupRunnable) {
        this.parent = advPopupRunnable;
    }

    @Override
    public final void run() {
        String url = this.parent.gap.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(this.parent.gap, url);
    }
}
