/*
 * Fans one BooleanTask's start, stop and release out to a list of Lifecycle callbacks in insertion
 * order. onStart and onStop reach them only when the inherited state actually changes.
 */
package com.evsalia.audio.playback;

import com.evsalia.audio.BooleanTask;
import com.evsalia.audio.Lifecycle;

import java.util.ArrayList;

public class CompositeCallback extends BooleanTask {

    private final ArrayList<Lifecycle> callbacks = new ArrayList<Lifecycle>();

    private boolean closed = false;

    /**
     * Duplicates are kept, so a callback added twice is called twice.
     */
    public void add(Lifecycle callback) {
        if (!closed)
            callbacks.add(callback);
    }

    /**
     * Not guarded by the state, so each call reaches every callback.
     */
    public void release() {
        for (Lifecycle callback: callbacks) {
            callback.release();
        }
    }

    public void onStart() {
        for (Lifecycle callback: callbacks) {
            callback.start();
        }
    }

    public void onStop() {
        for (Lifecycle callback: callbacks) {
            callback.stop();
        }
    }
}
