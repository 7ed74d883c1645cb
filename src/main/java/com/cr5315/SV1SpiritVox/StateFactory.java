/*
 * Supplies the shared AppState to MainActivity's state holder; each getCallback call builds a new
 * AppState tied to the given activity.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.audio.Lifecycle;
import com.evsalia.audio.callback.AbstractCallbackHolder;

class StateFactory extends AbstractCallbackHolder{
    final MainActivity activity;

    StateFactory(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public Lifecycle getCallback() {
        return new AppState(activity);
    }
}
