/*
 * Runs on the scheduler's thread each second and posts a ProgressUpdater to the activity's
 * handler, so the views change on that handler's thread.
 */
package unnamed;

import cn.zhui.client3692580.MediaPlayerActivity;

final class ProgressPoller implements Runnable {
    final MediaPreparedListener holder;

    ProgressPoller(MediaPreparedListener holder) {
        this.holder = holder;
    }

    public final void run() {
        MediaPlayerActivity.getHandler(this.holder.activity).post(new ProgressUpdater(this));
    }
}
