/*
 * Runs when a file reaches its end. stop releases the player and reports success. The
 * notifyCallback that follows reports only if stop found no player, because stop clears the
 * callback.
 */
package com.evsalia.audio.playback;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final PlaybackPlayer player;

    PlaybackCompletionListener(PlaybackPlayer player) {
        this.player = player;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.stop();
        this.player.notifyCallback(true);
    }

}
