/*
 * Click listener that calls toggle on the image viewer's controls each time its view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

public final class ViewerActionListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerActionListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.controls.toggle();
    }
}
