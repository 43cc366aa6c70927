/*
 * Seeks the activity's media player when the user drags the seek bar. Start and stop of tracking
 * are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3692580.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;
    public MediaSeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onStopTrackingTouch(SeekBar bar) {

    }
    @Override
    public final void onStartTrackingTouch(SeekBar bar) {

    }
    @Override
    public final void onProgressChanged(SeekBar bar, int progress,
            boolean fromUser) {
        // Progress set from code is skipped, so only user drags cause a seek.
        if (fromUser) {
            // The target time is the progress share of the duration. With max 100, progress 25 and
            // duration 200000 ms, it seeks to 50000 ms. The 1.0D keeps the division from
            // truncating to zero.
            MediaPlayerActivity.getMediaPlayer(activity).seekTo((int) (1.0D * progress / bar.getMax() * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
            bar.setProgress(progress);
        }
    }
}
