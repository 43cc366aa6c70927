/*
 * Click listener that finishes the ImageViewerActivity it was given, which closes that screen each
 * time the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
