/*
 * Result listener for a recording: notifies the recording toggle's listeners and, when the
 * recording did not complete, reports an error through the controller.
 */
package com.evsalia.audio.playback;

import com.evsalia.audio.ResultListener;

class RecordingCompletion implements ResultListener {
    final RecordingToggle toggle;

    RecordingCompletion(RecordingToggle toggle) {
        this.toggle = toggle;
    }

    public void onResult(boolean completed) {
        toggle.notifyListeners(null);

        if (!completed) {
            toggle.controller.reportError("Error while recording.");
        }
    }
}
