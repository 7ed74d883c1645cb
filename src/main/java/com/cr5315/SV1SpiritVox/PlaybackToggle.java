/*
 * Listens to the recorder's play toggle and casts each new value to Boolean. It posts a
 * PlaybackUpdater so the playback button and LED are redrawn on the handler's thread.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.observe.TaggedListener;

class PlaybackToggle extends TaggedListener{
    final MainActivity activity;
    PlaybackToggle(MainActivity activity,String tag){
        super(tag);
        this.activity = activity;
    }

    public void setPlaybackState(Boolean playing){
        activity.postToHandler(new PlaybackUpdater(this, playing));
    }

    @Override
    public void onValueChanged(Object value) {
        setPlaybackState((Boolean)value);
    }
}
