/*
 * Touch listener that shows the viewer's controls on any touch and returns false, so the view
 * still gets the event for its own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controls.show();
        return false;
    }
}
