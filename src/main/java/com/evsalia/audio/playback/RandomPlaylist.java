/*
 * Plays randomly chosen raw resources one after another, with a timer delay between tracks, as an
 * on/off BooleanTask. onStart marks the playlist as playing and schedules a NextTrackTask. Each
 * track's completion listener then schedules the next one while playing stays true. onStop clears
 * the flag and stops the current track. A volume observable, multiplied by a master volume when
 * one is given, is pushed to the player by VolumeWatcher.
 */
package com.evsalia.audio.playback;

import android.content.Context;
import android.media.MediaPlayer;

import com.evsalia.audio.AudioPlayer;
import com.evsalia.audio.BooleanTask;
import com.evsalia.audio.PlayerConfigurer;
import com.evsalia.observe.Observable;
import com.evsalia.observe.ValueObservable;

import java.util.Random;
import java.util.Timer;

public class RandomPlaylist extends BooleanTask {

    private static final Random random = new Random();

    final AudioPlayer player;
    /**
     * Read by timer tasks and completion callbacks on other threads to decide whether to continue
     * the chain.
     */
    boolean playing = false;
    /**
     * Starts at 0, so with more than one track the first pick is never index 0.
     */
    private int lastIndex = 0;
    private final Timer timer = new Timer();

    /**
     * Delay between tracks in milliseconds, read as an Integer by scheduleNext.
     */
    private final Observable delayValue = new ValueObservable(1);
    private final Observable volumeValue = Observable.of(1.f);

    final Observable combinedVolume;
    final MediaPlayer.OnCompletionListener completionListener = new NextTrackListener(this);
    final PlayerConfigurer configurer = new LoopingConfigurer(this);
    final int[] resourceIds;

    public RandomPlaylist(Context context, int[] resourceIds, Observable masterVolume) {
        this.player = new AudioPlayer(context);
        this.resourceIds = resourceIds;
        // Without a master volume the combined value follows volumeValue; with one it is their
        // product.
        if (masterVolume == null) {
            this.combinedVolume = new PassThroughVolume(this, null, volumeValue);
        } else {
            this.combinedVolume = new MultiplyVolume(this, volumeValue, masterVolume);
        }

        combinedVolume.addListener(new VolumeWatcher(this));
    }

    final void scheduleNext() {
        if (playing)
            timer.schedule(new NextTrackTask(this), (Integer) delayValue.getValue());
    }

    // Picks a random index, stepping past the previous one to avoid a direct repeat.
    final int nextIndex() {
        // For example, with three tracks and lastIndex 2, a draw of 2 becomes 0. With one track
        // the step wraps back to the same index, and an empty array makes nextInt throw.
        int nextIndex = random.nextInt(resourceIds.length);
        if (nextIndex == lastIndex) {
            nextIndex = (nextIndex + 1) % resourceIds.length;
        }

        lastIndex = nextIndex;
        return nextIndex;
    }

    public void setVolume(float volume) {
        volumeValue.update(volume);
    }

    @Override
    public synchronized void release() {
        // Cancelling the timer drops pending tracks. A cancelled Timer throws on schedule, so a
        // later onStart fails.
        timer.cancel();
        player.release();
    }

    public synchronized void onStart() {
        // Set before scheduleNext, which does nothing while playing is false.
        playing = true;
        scheduleNext();
    }

    public synchronized void onStop() {
        // Cleared first, so a task or completion callback already in flight ends the chain instead
        // of starting another track.
        playing = false;
        player.stop();
    }

    public Observable getVolumeValue() {
        return volumeValue;
    }
}
