package com.calvebex.artexhibition.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

/**
 * Audio guide player on a MediaPlayer. While a track plays, the SeekBar follows its position once
 * a second (and shows buffering as secondary progress); mediaPlayer is public so screens can read
 * the duration and position and seek.
 */
public class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener {

    /** Message sent to the caller's handler on every progress tick (see playUrl(String, Handler)). */
    public static final int MSG_PROGRESS = 201;

    public MediaPlayer mediaPlayer;
    private final SeekBar skbProgress;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler callerHandler;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying() && !skbProgress.isPressed()) {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    skbProgress.setProgress((int) ((long) skbProgress.getMax() * position / duration));
                }
                if (callerHandler != null) {
                    callerHandler.sendEmptyMessage(MSG_PROGRESS);
                }
            }
            mainHandler.postDelayed(this, 1000);
        }
    };

    public Player(SeekBar skbProgress) {
        this.skbProgress = skbProgress;
        mediaPlayer = newMediaPlayer();
    }

    private MediaPlayer newMediaPlayer() {
        MediaPlayer mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnBufferingUpdateListener(this);
        mp.setOnCompletionListener(this);
        return mp;
    }

    /**
     * Gets ready for a new track: whatever was loaded is dropped and the position starts at 0.
     */
    public void prepare() {
        mainHandler.removeCallbacks(ticker);
        if (mediaPlayer == null) {
            mediaPlayer = newMediaPlayer();
        } else {
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                Log.e("Player", "reset", e);
            }
        }
    }

    /** Resumes the loaded track. */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.start();
            startTicker();
        } catch (Exception e) {
            Log.e("Player", "play", e);
        }
    }

    /**
     * Loads url (a local path or an http address), waits until it is ready and starts it. It blocks
     * while loading, so remote addresses are played from a background thread.
     */
    public void playUrl(String url) {
        MediaPlayer mp;
        synchronized (this) {
            if (mediaPlayer == null) {
                mediaPlayer = newMediaPlayer();
            }
            mp = mediaPlayer;
        }
        try {
            mp.reset();
            mp.setDataSource(url);
            mp.prepare();
            synchronized (this) {
                // stop() ran during the load and released mp: do not start it.
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
            }
            startTicker();
        } catch (Exception e) {
            Log.e("Player", "playUrl " + url, e);
        }
    }

    /**
     * As playUrl(String); the handler also gets MSG_PROGRESS (201) on every progress tick.
     */
    public void playUrl(String url, Handler handler) {
        this.callerHandler = handler;
        playUrl(url);
    }

    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Log.e("Player", "pause", e);
        }
    }

    /**
     * Stops and releases the MediaPlayer; after this mediaPlayer is null until prepare or playUrl.
     */
    public synchronized void stop() {
        mainHandler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                Log.e("Player", "stop", e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startTicker() {
        mainHandler.removeCallbacks(ticker);
        mainHandler.post(ticker);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
        skbProgress.setSecondaryProgress(bufferingProgress * skbProgress.getMax() / 100);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mainHandler.removeCallbacks(ticker);
        skbProgress.setProgress(skbProgress.getMax());
    }
}
