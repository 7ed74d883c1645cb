/*
 * Reports whether a recording or playback ended normally (true) or failed (false).
 */
package com.evsalia.audio;

public interface ResultListener {
	void onResult(boolean completed);
}
