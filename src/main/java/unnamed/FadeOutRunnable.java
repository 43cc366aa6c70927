/*
 * Runnable that plays a one-second fade of the activity's ad view from full to zero opacity and
 * marks that view GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3692580.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        HtmlModeActivity.getAdView(this.activity).startAnimation(animation);
        // GONE is set in the same call, right after the animation starts, without waiting for the
        // animation to end.
        HtmlModeActivity.getAdView(this.activity).setVisibility(View.GONE);
    }
}
