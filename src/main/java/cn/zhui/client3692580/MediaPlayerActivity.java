/*
 * Plays the media at a URL, with a loading view, time text, seek bar and play/pause control.
 * onCreate finds the views, creates a handler and a single-thread scheduler, and connects the seek
 * bar, play/pause and close views to listeners that each receive this activity. It then starts
 * preparing the player asynchronously, and MediaPreparedListener is called once the player is
 * ready. The static getters expose the player, views, handler and scheduler to code outside the
 * class. onDestroy stops the scheduler and releases the player.
 */
package cn.zhui.client3692580;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.MediaCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Plays the media at the extra "url": a loading view until the player is prepared, then the time and the
 * seek bar follow the playback; seek, play/pause and close.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer mediaPlayer;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private ImageView playPauseButton;
	private SeekBar progressBar;
	private Handler handler;
	private ScheduledExecutorService scheduler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		playPauseButton = (ImageView) findViewById(R.id.media_play_pause);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		handler = new Handler();
		// The single thread runs any scheduled work in order; it is shut down in onDestroy.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		mediaPlayer = new MediaPlayer();
		// Set before prepareAsync, so the prepared callback is in place before preparing can
		// finish.
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
			// This returns at once and preparing continues in the background. If either call
			// throws, only a toast appears and the player stays unprepared.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.load_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler stops first, so no new scheduled task starts once the player has been
		// released.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** "mm:ss" of a time in milliseconds. */
	public static String formatTime(int milliseconds) {
		// Integer division drops the leftover milliseconds: 125900 ms gives 125 s, printed as
		// "02:05". Minutes are not carried into hours, so 3725000 ms gives "62:05".
		int seconds = milliseconds / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
		return activity.playPauseButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}
}
