/*
 * Record button handler: it reads the recorder's record toggle and asks setRecording for the
 * opposite state.
 */
package com.cr5315.SV1SpiritVox;

import android.view.View;

class RecordClickListener implements View.OnClickListener{
    final MainActivity activity;

    RecordClickListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick(View btn) {
        activity.setRecording(!(Boolean) activity.getState().recorder.recordToggle.getValue());
    }
}
