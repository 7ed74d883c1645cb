/*
 * Anything that can supply and accept the Lifecycle callback an audio thread runs.
 */
package com.evsalia.audio.callback;

import com.evsalia.audio.Lifecycle;

public interface CallbackHolder {
	Lifecycle getCallback();
	void setCallback(Lifecycle callback);
}
