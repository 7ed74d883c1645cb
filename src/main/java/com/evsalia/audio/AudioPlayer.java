/*
 * Plays raw app resources through one MediaPlayer kept for the object's lifetime. playResource
 * resets the player, loads the resource, applies looping and volume, lets an optional configurer
 * adjust it, then prepares and starts it. Every method is synchronized, so a play never overlaps a
 * stop or release.
 */
package com.evsalia.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public final class AudioPlayer {

	private static final String TAG = AudioPlayer.class.getSimpleName();

	private final Context context;

	private final MediaPlayer mediaPlayer = new MediaPlayer();

	public AudioPlayer(Context context) {
		this.context = context;
	}

	public synchronized void stop() {
		PlayerControls.stop(mediaPlayer);
	}

	public synchronized void setVolume(float volume) {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.setVolume(volume, volume);
			}
		} catch (Exception ignored) {
		}
	}

	public synchronized void playResource(int srcResId, float volume, boolean looping, PlayerConfigurer configurer) {

		// Opened before the try, so a missing resource id throws to the caller instead of being
		// logged.
		AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(srcResId);

		try {
			mediaPlayer.reset();

			// Offset and declared length pick out the resource's bytes inside the packaged file
			// that the descriptor covers.
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getDeclaredLength());

			mediaPlayer.setLooping(looping);
			mediaPlayer.setVolume(volume, volume);

			// Set before the configurer runs, so a configurer can replace it.
			mediaPlayer.setOnCompletionListener(new NoOpCompletionListener(this));

			if (configurer != null) {
				configurer.configure(mediaPlayer);
			}

			mediaPlayer.prepare();

			PlayerControls.start(mediaPlayer);

		} catch (Exception e) {
			Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
		} finally {
			try {
				// Closed on both success and failure; MediaPlayer does not need it open once
				// setDataSource has returned.
				fileDescriptor.close();
			} catch (IOException ignored) {
			}
		}
	}

	public synchronized void release() {
		PlayerControls.release(mediaPlayer);
	}
}
