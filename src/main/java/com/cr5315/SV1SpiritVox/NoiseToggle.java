/*
 * Listens to AppState's running state and casts each new value to Boolean. It posts a NoiseUpdater
 * so the noise button and LED are redrawn on the handler's thread.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.observe.TaggedListener;

class NoiseToggle extends TaggedListener{

    final MainActivity activity;
    NoiseToggle(MainActivity activity,String tag){
        super(tag);
        this.activity = activity;
    }

    public void setNoiseState(Boolean monitoring){
        activity.postToHandler(new NoiseUpdater(this, monitoring));
    }

    @Override
    public void onValueChanged(Object value) {
        setNoiseState((Boolean)value);
    }
}
