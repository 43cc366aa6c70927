/*
 * Updates the time label and the progress bar from the player's current position, and only while
 * the player is playing.
 */
package unnamed;

import cn.zhui.client3692580.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
    private ProgressPoller poller;

    ProgressUpdater(ProgressPoller poller) {
        this.poller = poller;
    }

    public final void run() {
        if (MediaPlayerActivity.getMediaPlayer(this.poller.holder.activity).isPlaying()) {
            // current is a float so that the ratio below is computed in floating point: 30000 ms
            // of 120000 ms on a bar whose max is 100 gives 25.
            float current = MediaPlayerActivity.getMediaPlayer(this.poller.holder.activity).getCurrentPosition();
            int total = MediaPlayerActivity.getMediaPlayer(this.poller.holder.activity).getDuration();
            MediaPlayerActivity.getTimeText(this.poller.holder.activity)
                    .setText(MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime(total));
            MediaPlayerActivity.getProgressBar(this.poller.holder.activity).setProgress((int) (current / total * MediaPlayerActivity.getProgressBar(this.poller.holder.activity).getMax()));
        }
    }
}
