/*
 * Callback for readable error messages; AudioController forwards recording and playback failures
 * to it.
 */
package com.evsalia.audio;

public interface ErrorListener {
    void report(String message);
}
