/*
 * Observable over playback state. Setting true plays the controller's recording file and setting
 * false stops it; the value read back is whether the player is playing.
 */
package com.evsalia.audio.playback;

import com.evsalia.observe.Observable;

class PlaybackToggle extends Observable {
    final AudioController controller;

    PlaybackToggle(AudioController controller) {
        this.controller = controller;
    }

    public Boolean isPlaying() {
        return controller.player.isPlaying();
    }

    protected synchronized void setPlaying(Boolean setToPlaying) {

        if (setToPlaying) {
            // A refused or failed start leaves isPlaying false, and a failure is also reported
            // through PlaybackCompletion. With no recording file, play throws before any player
            // exists.
            controller.player.play(controller.getRecordingFile(), new PlaybackCompletion(this));
        } else {
            controller.player.stop();
        }

        // Listeners are told isPlaying, read through getValue.
        notifyListeners(null);
    }
    @Override
    protected void setValue(Object value) {
        setPlaying((Boolean) value);
    }

    @Override
    public Object getValue() {
        return isPlaying();
    }
}
