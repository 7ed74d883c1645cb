/*
 * Timer task that plays one random track if the playlist is still playing. It uses the current
 * combined volume and the playlist's configurer, so this track's completion schedules the
 * following one.
 */
package com.evsalia.audio.playback;

import java.util.TimerTask;

class NextTrackTask extends TimerTask {
    final RandomPlaylist playlist;

    NextTrackTask(RandomPlaylist playlist) {
        this.playlist = playlist;
    }

    public void run() {
        if (playlist.playing) {
            int id = playlist.resourceIds[playlist.nextIndex()];
            playlist.player.playResource(id, (Float) playlist.combinedVolume.getValue(), false, playlist.configurer);
        }
    }
}
