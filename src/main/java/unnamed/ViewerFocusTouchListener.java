/*
 * Touch listener that shows the viewer's controls on every touch event and, on press or release,
 * requests focus for the touched view if it lacks it. It returns false, leaving the event to the
 * view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controls.show();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
