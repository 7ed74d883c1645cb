/*
 * Replaces the player's completion listener with the playlist's. The end of each track then
 * schedules the next one, which keeps playback moving from track to track.
 */
package com.evsalia.audio.playback;

import android.media.MediaPlayer;

import com.evsalia.audio.PlayerConfigurer;

class LoopingConfigurer implements PlayerConfigurer {
    final RandomPlaylist playlist;

    LoopingConfigurer(RandomPlaylist playlist) {
        this.playlist = playlist;
    }

    public void configure(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnCompletionListener(this.playlist.completionListener);
    }
}
