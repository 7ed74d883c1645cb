/*
 * Stores a Lifecycle callback. When none is set, ensureCallback attaches to the shared audio
 * thread, whose callback is handed back. getCallback is left to subclasses and is read when the
 * thread is first created.
 */
package com.evsalia.audio.callback;

import com.evsalia.audio.Lifecycle;
import com.evsalia.audio.ThreadManager;

public abstract class AbstractCallbackHolder implements CallbackHolder {

	private Lifecycle callback = null;

	private Lifecycle validate(Lifecycle callback) {
		return callback;
	}

    @Override
	public void setCallback(Lifecycle callback) {
		this.callback = validate(callback);
	}

	/**
	 * Can still return null if the shared thread was created with a null callback.
	 */
	public Lifecycle ensureCallback() {
		if (callback == null) {
            ThreadManager.attachThread(this);
        }
		return callback;
	}
}
