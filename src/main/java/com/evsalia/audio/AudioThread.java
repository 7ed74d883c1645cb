/*
 * Calls onTick in a loop on its own thread from start until close, with onStart and onStop hooks
 * around the loop. After the loop it stops and then releases the Lifecycle callback it was given.
 * The stopped flag is shared across threads and is only read or written under the instance lock.
 */
package com.evsalia.audio;

import android.os.Process;
import android.util.Log;

public class AudioThread extends Thread {

	private static final String TAG = AudioThread.class.getSimpleName();
    /**
     * True before run begins, so close on a thread that has not started its loop returns false.
     */
    private boolean stopped = true;
    private final Lifecycle callback;
	
	public AudioThread(Lifecycle callback) {
		this.callback = callback;
	}
	
	public final Lifecycle getCallback() {
		return callback;
	}

	protected synchronized void onStart() {
	}
	
	protected synchronized void onTick() {
	}
	
	protected synchronized void onStop() {
	}

    /**
     * Returns true only for the call that ends a running loop. It waits for any synchronized hook
     * in progress, and the loop exits at its next check.
     */
    public final synchronized boolean close() {
        if (stopped) {
            Log.d(TAG, "cannot close, thread is stopped");
            return false;
        } else {
            Log.d(TAG, "close");
            stopped = true;
            return true;
        }
    }

    public final synchronized boolean isStopped() {
		return stopped;
	}

	@Override
	public void run() {

		Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		
		synchronized(this) {
			stopped = false;
		}
		
		onStart();
		while (!isStopped()) {
			onTick();
		}
		onStop();
		
		// Stop and release sit in separate try blocks, so a failing stop still lets release run.
		try {
			if (callback != null)
				callback.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
            if (callback != null)
                callback.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

}
