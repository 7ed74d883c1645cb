/*
 * Listens to the recorder's record toggle and casts each new value to Boolean. It posts a
 * RecordUpdater so the record button and LED are redrawn on the handler's thread.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.observe.TaggedListener;

class RecordToggle extends TaggedListener{
    final MainActivity activity;
    RecordToggle(MainActivity activity,String tag){
        super(tag);
        this.activity = activity;
    }

    public void setRecordState(Boolean recording){
        activity.postToHandler(new RecordUpdater(this, recording));
    }

    @Override
    public void onValueChanged(Object value) {
        setRecordState((Boolean)value);
    }
}
