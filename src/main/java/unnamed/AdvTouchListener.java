/*
 * Dismisses the overlay on any touch event. It cancels the pending delayed hide so it cannot run
 * later, hides the overlay, counts down the close latch and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.PhoneGap;

final class AdvTouchListener implements android.view.View.OnTouchListener {
    private AdvPopupLayoutRunnable parent;

    AdvTouchListener(AdvPopupLayoutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        
        this.parent.parent.gap.handler.removeCallbacks(PhoneGap.getHideAdvRunnable(this.parent.parent.gap));
        this.parent.parent.gap.advLayout.setVisibility(View.GONE);
        PhoneGap.getAdvCloseLatch().countDown();
        return true;
    }

}
