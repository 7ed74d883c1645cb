/*
 * Playback button handler: it reads the recorder's play toggle and asks setPlayback for the
 * opposite state.
 */
package com.cr5315.SV1SpiritVox;

import android.view.View;

class PlaybackClickListener implements View.OnClickListener{
    final MainActivity activity;
    PlaybackClickListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick( View btn) {
        activity.setPlayback(!(Boolean) activity.getState().recorder.playToggle.getValue());
    }
}
