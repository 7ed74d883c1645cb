package com.evsalia.audio.playback;

import com.evsalia.audio.BooleanTask;
import com.evsalia.audio.Lifecycle;

import java.util.ArrayList;

/**
 * Passes start, stop and release on to its children in insertion order.
 */
public class CompositeCallback extends BooleanTask {

    private final ArrayList callbacks = new ArrayList();

    private boolean closed = false;

    /**
     * closed is private and stays false, so every add is kept.
     */
    public void add(Lifecycle callback) {
        if (!closed)
            callbacks.add(callback);
    }

    public void release() {
        for (Object obj: callbacks) {
            ((Lifecycle) obj).release();
        }
    }

    public void onStart() {
        for (Object obj: callbacks) {
            ((Lifecycle) obj).start();
        }
    }

    public void onStop() {
        for (Object obj: callbacks) {
            ((Lifecycle) obj).stop();
        }
    }
}
