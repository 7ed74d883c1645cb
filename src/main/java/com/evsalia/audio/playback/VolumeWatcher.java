/*
 * Forwards each change of the playlist's combined volume to its AudioPlayer, which applies it to
 * both channels of the current track.
 */
package com.evsalia.audio.playback;

import com.evsalia.observe.Listener;

class VolumeWatcher implements Listener {
    final RandomPlaylist playlist;

    VolumeWatcher(RandomPlaylist playlist) {
        this.playlist = playlist;
    }

    public void onVolumeChanged(Float value) {
        playlist.player.setVolume(value);
    }

    @Override
    public void onValueChanged(Object value) {
        onVolumeChanged((Float) value);
    }
}
