/*
 * Derived volume used when no master volume exists. combine discards its first operand and returns
 * the second unchanged; the playlist builds it with a null default.
 */
package com.evsalia.audio.playback;

import com.evsalia.observe.DerivedObservable;
import com.evsalia.observe.Observable;

class PassThroughVolume extends DerivedObservable {

    final RandomPlaylist playlist;

    PassThroughVolume(RandomPlaylist playlist, Float defaultValue, Observable observable) {
        super(defaultValue, observable);
        this.playlist = playlist;
    }

    protected Float combine(Float a, Float b) {
        return b;
    }

    @Override
    protected Object compute(Object a, Object b) {
        return combine((Float) a, (Float) b);
    }
}
