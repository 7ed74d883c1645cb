/*
 * Draws 101 indexes from a RandomPlaylist over three resource ids and checks that no two
 * consecutive draws match. A playlist that allowed repeats would almost surely fail within 100
 * draws.
 */
package com.evsalia.audio.playback;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RandomPlaylistTest {
    @Test
    public void nextIndexNeverRepeatsThePreviousOne() {
        RandomPlaylist playlist = new RandomPlaylist(RuntimeEnvironment.getApplication(), new int[] {1, 2, 3}, null);
        int last = playlist.nextIndex();
        for (int i = 0; i < 100; i++) {
            int next = playlist.nextIndex();
            assertNotEquals(last, next);
            last = next;
        }
    }
}
