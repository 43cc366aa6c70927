package unnamed;

import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Finishes the viewer; no result is set here.
     */
    public final void onClick(View v) {
        this.activity.finish();
    }
}
