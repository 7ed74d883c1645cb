/*
 * Hook that AudioPlayer calls after its own setup and before prepare, to adjust the MediaPlayer.
 */
package com.evsalia.audio;

import android.media.MediaPlayer;

public interface PlayerConfigurer {
	void configure(MediaPlayer mediaPlayer);
}
