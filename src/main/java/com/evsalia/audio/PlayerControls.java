/*
 * Null-tolerant MediaPlayer helpers. Each one logs and returns on null, checks isPlaying to skip
 * redundant calls, and swallows any exception the player throws, such as one from an invalid
 * state.
 */
package com.evsalia.audio;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlayerControls {

	public static final String TAG = PlayerControls.class.getSimpleName();
	
	public static void start(MediaPlayer mp) {
		if (mp == null) {
			Log.d(TAG, "mp is null in start");
			return;
		}
		try {
			if (!mp.isPlaying())
				mp.start();
		} catch (Exception e) {
		}
	}

	public static void stop(MediaPlayer mp) {
		if (mp == null) {
			Log.d(TAG, "mp is null in stop");
			return;
		}
		try {
			if (mp.isPlaying())
				mp.stop();
		} catch (Exception e) {
		}
	}

	public static void release(MediaPlayer mp) {
		if (mp == null) {
			Log.d(TAG, "mp is null in release");
			return;
		}
		// Stops first, so a playing player is halted before its resources are freed.
		stop(mp);
		try {
			mp.release();
		} catch (Exception e) {
		}
	}
}
