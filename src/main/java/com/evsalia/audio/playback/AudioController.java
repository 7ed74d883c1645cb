/*
 * Ties one recorder and one playback player to three observables that callers can set or watch:
 * recording, playback, and whether a recording is available to play. Failures reported by the
 * completion listeners reach an optional ErrorListener.
 */
package com.evsalia.audio.playback;

import com.evsalia.audio.ErrorListener;
import com.evsalia.observe.Observable;

import java.io.File;

public final class AudioController {
    final Recorder recorder = new Recorder();
    final PlaybackPlayer player = new PlaybackPlayer();
    final File outputDir;

    private ErrorListener errorListener = null;

    public final Observable recordToggle = new RecordingToggle(this);
    public final Observable playToggle = new PlaybackToggle(this);
    public final Observable availability = new AvailabilityToggle(this);

    public AudioController(File outputDir) {
        this.outputDir = outputDir;
        // Field initializers have already run, so the watcher's constructor can read availability.
        recordToggle.addListener(new RecordingWatcher(this));
    }

    final File getRecordingFile() {
        return recorder.getOutputFile();
    }

    /**
     * The message is dropped when no listener is set.
     */
    void reportError(String message) {
        if (errorListener != null) {
            errorListener.report(message);
        }
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    /**
     * Lets playback use an existing file; the next recording start replaces it with the new file.
     */
    public void setRecordingFile(File file) {
        recorder.setOutputFile(file);
    }
}
