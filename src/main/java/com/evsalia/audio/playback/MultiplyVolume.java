/*
 * Combined volume built by multiplying two observable values; for example, a playlist volume of
 * 0.5 and a master volume of 0.8 give 0.4.
 */
package com.evsalia.audio.playback;

import com.evsalia.observe.BinaryObservable;
import com.evsalia.observe.Observable;

class MultiplyVolume extends BinaryObservable {
    final RandomPlaylist playlist;

    MultiplyVolume(RandomPlaylist playlist, Observable a, Observable b) {
        super(a, b);
        this.playlist = playlist;
    }

    /**
     * A null operand throws on unboxing.
     */
    protected Float multiply(Float a, Float b) {
        return a * b;
    }

    @Override
    protected Object compute(Object a, Object b) {
        return multiply((Float) a, (Float) b);
    }
}
