/*
 * Result listener for a playback: notifies the playback toggle's listeners and, when playback did
 * not complete, reports an error through the controller.
 */
package com.evsalia.audio.playback;

import com.evsalia.audio.ResultListener;

class PlaybackCompletion implements ResultListener {

    final PlaybackToggle toggle;

    PlaybackCompletion(PlaybackToggle toggle) {
        this.toggle = toggle;
    }

    public void onResult(boolean completed) {
        toggle.notifyListeners(null);

        if (!completed) {
            toggle.controller.reportError("Error while playing playback.");
        }
    }
}
