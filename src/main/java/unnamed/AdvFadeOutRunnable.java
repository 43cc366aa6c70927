/*
 * Hides the advertisement overlay with a one-second alpha animation from opaque to transparent. It
 * then counts down the close latch so the waiting popup thread can go on to load the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3692580.PhoneGap;

/**
 * 广告全屏渐变消失
 */
public final class AdvFadeOutRunnable implements Runnable {
    private PhoneGap gap;
    
    public AdvFadeOutRunnable(PhoneGap gap){
        this.gap = gap;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        this.gap.advLayout.startAnimation(animation);
        this.gap.advLayout.setVisibility(View.GONE);
        PhoneGap.getAdvCloseLatch().countDown();
    }
}
