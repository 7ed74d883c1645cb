/*
 * When the current track finishes, asks the playlist to schedule the next one; scheduleNext does
 * nothing once the playlist has stopped.
 */
package com.evsalia.audio.playback;

import android.media.MediaPlayer;

class NextTrackListener implements MediaPlayer.OnCompletionListener {

    final RandomPlaylist playlist;

    NextTrackListener(RandomPlaylist playlist) {
        this.playlist = playlist;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        playlist.scheduleNext();
    }
}
