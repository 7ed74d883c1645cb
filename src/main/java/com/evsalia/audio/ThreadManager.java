/*
 * Holds a single shared AudioThread in a static field, creates it on demand and tears it down in
 * stopThread. All methods are synchronized on the class.
 */
package com.evsalia.audio;

import android.util.Log;

import com.evsalia.audio.callback.CallbackHolder;

public final class ThreadManager {

	private static final String TAG = ThreadManager.class.getSimpleName();

	public static AudioThread thread = null;

	public static synchronized AudioThread ensureThread(CallbackHolder parent) {
		
		if (thread == null)	{
			Log.d(TAG, "creating new audio thread");
			thread = new AudioThread(parent.getCallback());
			parent.setCallback(thread.getCallback());
			thread.start();
		}
		
		return thread;
	}
	
	public static synchronized void stopThread() {
		if (thread != null) {
			try {
                // Joins only when this call ended a running loop, and waits at most 1000 ms. The
                // field is cleared either way, even if the thread is still finishing.
                if (thread.close())
				    thread.join(1000);
			} catch (Exception e) {
			}
		}
		thread = null;
	}
	
	public static synchronized void attachThread(CallbackHolder parent) {
		// A holder attaching after the thread exists receives that thread's callback, not its own.
		parent.setCallback(ensureThread(parent).getCallback());
	}
}
