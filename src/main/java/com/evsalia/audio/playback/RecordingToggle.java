/*
 * Observable over recording state. Setting true starts a recording in the controller's output
 * directory without overwriting, and setting false stops it. Reads return whether the recorder is
 * active.
 */
package com.evsalia.audio.playback;

import com.evsalia.observe.Observable;

class RecordingToggle extends Observable {
    final AudioController controller;

    RecordingToggle(AudioController controller) {
        this.controller = controller;
    }

    public Boolean isRecording() {
        // Uses the lock-free isActive, so reading the value does not wait while stop is joining
        // the recording thread.
        return controller.recorder.isActive();
    }

    protected synchronized void setRecording(Boolean setToRecording) {

        if (setToRecording) {
            // A start refused because a recording thread already exists leaves the value
            // unchanged.
            controller.recorder.start(controller.outputDir, false, new RecordingCompletion(this));
        } else {
            controller.recorder.stop();
        }

        // Listeners are told the state read through getValue.
        notifyListeners(null);
    }

    @Override
    protected void setValue(Object value) {
        setRecording((Boolean) value);
    }

    @Override
    public Object getValue() {
        return isRecording();
    }
}
