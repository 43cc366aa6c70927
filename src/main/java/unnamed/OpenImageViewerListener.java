/*
 * Click listener that opens ImageViewerActivity with the dialog's source id as the SourceID extra
 * and then finishes the dialog activity, so pressing back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
