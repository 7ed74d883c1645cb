/*
 * Holds the audio state shared with the main screen: two random noise playlists, one per channel,
 * and a recorder that saves into the recordings folder. Both playlists start at full volume and
 * are added to this composite, whose boolean state stands for whether noise is running. Listeners
 * registered here are told when that state changes.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.audio.playback.AudioController;
import com.evsalia.audio.playback.CompositeCallback;
import com.evsalia.audio.playback.RandomPlaylist;
import com.evsalia.observe.TaggedListener;

class AppState extends CompositeCallback{
    public RandomPlaylist leftPlaylist = null;
    public RandomPlaylist rightPlaylist = null;
    public AudioController recorder = null;
    final MainActivity activity;

    public AppState(MainActivity activity) {
        this.activity = activity;
        leftPlaylist = new RandomPlaylist(activity, NoiseClips.leftClips, null);
        rightPlaylist = new RandomPlaylist(activity, NoiseClips.rightClips, null);
        leftPlaylist.setVolume(1.0f);
        rightPlaylist.setVolume(1.0f);
        add(leftPlaylist);
        add(rightPlaylist);
        recorder = new AudioController(StorageUtils.getRecordingsDir());
        // Recorder errors go to AudioErrorListener, which shows them as toasts on the activity's
        // handler.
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
