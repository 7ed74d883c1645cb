package com.evsalia.audio.playback;

import com.evsalia.observe.Listener;

// Pushes the availability value once it first differs from its initial value.
class RecordingWatcher implements Listener {
    final AudioController controller;
    private boolean lastValue;
    private boolean updating;

    RecordingWatcher(AudioController controller) {
        this.controller = controller;
        // Captured once at construction and not updated afterwards.
        lastValue = (Boolean) controller.availability.getValue();
    }

    /**
     * The recording argument is ignored; availability is read fresh instead.
     */
    public void onChanged(Boolean recording) {
        if (updating) {
            return;
        }

        boolean newValue = (Boolean) controller.availability.getValue();
        if (lastValue != newValue) {
            // updating is never reset, so after the first push every later call returns early.
            updating = true;
            controller.availability.update(newValue);
        }
    }

    @Override
    public void onValueChanged(Object value) {
        onChanged((Boolean) value);
    }
}
