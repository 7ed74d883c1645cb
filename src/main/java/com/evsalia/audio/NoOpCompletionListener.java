/*
 * Do-nothing completion listener that AudioPlayer installs on each play, so it stays in place
 * unless a configurer replaces it.
 */
package com.evsalia.audio;

import android.media.MediaPlayer;

class NoOpCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioPlayer player;

    NoOpCompletionListener(AudioPlayer player) {
        this.player = player;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
