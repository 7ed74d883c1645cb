package com.cr5315.SV1SpiritVox;

import com.evsalia.audio.playback.AudioController;
import com.evsalia.audio.playback.CompositeCallback;
import com.evsalia.audio.playback.RandomPlaylist;
import com.evsalia.observe.TaggedListener;

class AppState extends CompositeCallback{
    public RandomPlaylist leftVolume = null;
    public RandomPlaylist rightVolume = null;
    public AudioController recorder = null;
    final MainActivity activity;

    /**
     * Both channels start at full volume, which matches a slider value of 50. Recordings go in the
     * recordings folder.
     */
    public AppState(MainActivity activity) {
        this.activity = activity;
        leftVolume = new RandomPlaylist(activity, AttributeIds.attrIds, null);
        rightVolume = new RandomPlaylist(activity, AttributeIds.altAttrIds, null);
        leftVolume.setVolume(1.0f);
        rightVolume.setVolume(1.0f);
        add(leftVolume);
        add(rightVolume);
        recorder = new AudioController(StorageUtils.getRecordingsDir());
        recorder.setErrorListener(new AudioErrorListener(this));
    }

    /**
     * Noise is on while this task's state is.
     */
    public boolean isRunning() {
        return getState();
    }

    public void setRunning(boolean running) {
        update(running);
    }

    public void addRunningListener(TaggedListener listener) {
        putListener(listener);
    }
}
