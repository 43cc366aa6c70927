/*
 * Closes the media player screen when the close button is tapped, by finishing the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.MediaPlayerActivity;

/*
 * 获得关闭按钮点击事件
 */
public final class MediaCloseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;
    public MediaCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
