/*
 * Start, stop and release contract shared by playlists, composite callbacks and audio thread
 * callbacks.
 */
package com.evsalia.audio;

public interface Lifecycle {
    void start();
    void stop();
    void release();
}
