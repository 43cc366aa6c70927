/*
 * Runs once the media player is prepared. It hides the loading view, shows the time text, sets the
 * title, starts playback and schedules progress polling.
 */
package unnamed;

import android.view.View;
import android.media.MediaPlayer;

import cn.zhui.client3692580.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(this.activity).setText("film");
        mediaPlayer.start();
        // Polling begins after playback has started: first after one second, then every second at
        // a fixed rate on the activity's scheduler. ProgressPoller hands the view work to the
        // handler.
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressPoller(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
