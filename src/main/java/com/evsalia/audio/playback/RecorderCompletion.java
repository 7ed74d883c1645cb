package com.evsalia.audio.playback;

import com.evsalia.audio.ResultListener;

class RecorderCompletion implements ResultListener {

    private ResultListener callback;
    final Recorder recorder;

    RecorderCompletion(Recorder recorder, ResultListener callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    /**
     * Forwards at most once. The callback is dropped after the first result.
     */
    private synchronized void notifyCallback(boolean completed) {
        if (callback != null) {
            callback.onResult(completed);
            callback = null;
        }
    }

    /**
     * Clears the recorder's thread after notifying, so a later start is accepted. Runs on the
     * recording thread, and leaves a newer recording alone.
     */
    public void onResult(boolean completed) {
        notifyCallback(completed);
        try {
            if (this.recorder.recordingThread != Thread.currentThread())
                return;

            this.recorder.recordingThread.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.recorder.recordingThread = null;
    }
}
