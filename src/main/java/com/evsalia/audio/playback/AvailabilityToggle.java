/*
 * Observable whose value is recomputed on every read. It is true when a recording file is known or
 * a recording is running.
 */
package com.evsalia.audio.playback;

import com.evsalia.observe.Observable;

class AvailabilityToggle extends Observable {
    final AudioController controller;

    AvailabilityToggle(AudioController controller) {
        this.controller = controller;
    }

    public Boolean isAvailable() {
        return controller.getRecordingFile() != null || controller.recorder.isRecording();
    }

    /**
     * Ignores its argument, because the value is always recomputed; it only notifies listeners.
     */
    protected void refresh(Boolean available) {
        notifyListeners(null);
    }

    @Override
    protected void setValue(Object value) {
        refresh((Boolean) value);
    }

    @Override
    public Object getValue() {
        return isAvailable();
    }
}
