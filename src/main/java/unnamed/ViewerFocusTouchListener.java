package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Shows the controls on every touch and, on down or up, gives the view focus if it lacks it.
     * The event is never consumed.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controls.show();
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
