/*
 * Click listener that toggles playback. A playing player is paused and the button shows the play
 * icon; otherwise playback starts and the button shows the pause icon.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.view.View;

import cn.zhui.client3692580.MediaPlayerActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The icon shows the action the next click will take, not the current state.
        if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getMediaPlayer(this.activity).pause();
            return;
        }
        MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
        MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
}
