/*
 * Click listener that starts a new ImageLoadTask on every click, passing the viewer activity and
 * its current source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.ImageViewerActivity;

final class ViewerOpenTaskListener implements View.OnClickListener {
    private ImageGridAdapter adapter;

    ViewerOpenTaskListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getSource(this.adapter.activity)).execute();
    }
}
