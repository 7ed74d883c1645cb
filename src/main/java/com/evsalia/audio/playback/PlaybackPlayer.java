/*
 * Plays one file at a time, creating a new MediaPlayer for each play and releasing it on stop,
 * completion or failure. notifyCallback clears the stored ResultListener after calling it, so the
 * listener hears the outcome at most once. Its methods synchronize on the instance.
 */
package com.evsalia.audio.playback;

import android.media.MediaPlayer;
import android.util.Log;

import com.evsalia.audio.PlayerControls;
import com.evsalia.audio.ResultListener;

import java.io.File;

final class PlaybackPlayer {
    private static final String TAG = PlaybackPlayer.class.getSimpleName();

    /**
     * Non-null only while a play is in progress; play refuses to start while it is set.
     */
    private MediaPlayer mediaPlayer = null;

    private ResultListener callback = null;

    PlaybackPlayer() {
    }

    final synchronized void notifyCallback(boolean completed) {
        if (callback != null) {
            callback.onResult(completed);
            callback = null;
        }
    }

    /**
     * A stop requested by a caller is reported to the listener as completed (true).
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            PlayerControls.stop(mediaPlayer);
            PlayerControls.release(mediaPlayer);
            mediaPlayer = null;
            notifyCallback(true);
        }
    }

    public synchronized boolean play(File file, ResultListener callback) {

        if (mediaPlayer != null) {
            return false;
        }

        // file must be non-null: a null file throws here, before any player is created or any
        // callback is stored.
        Log.d(TAG, "starting play for: " + file.getAbsolutePath());

        // Stored before the try, so the failure path below can report false to it.
        this.callback = callback;
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.reset();

            mediaPlayer.setDataSource(file.getAbsolutePath());

            mediaPlayer.setLooping(false);

            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.prepare();
            PlayerControls.start(mediaPlayer);

            return true;
        } catch (Exception e) {

            Log.e("_DumbSvPlaybackPlayer", "Unable to play audio queue do to exception: " + e.getMessage(), e);

            PlayerControls.release(mediaPlayer);
            mediaPlayer = null;

            notifyCallback(false);

            return false;
        }
    }

    /**
     * False once stopped, because the field is cleared when the player is released.
     */
    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
