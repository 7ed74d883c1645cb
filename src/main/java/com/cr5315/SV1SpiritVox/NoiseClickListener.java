/*
 * Noise button handler: it flips the running state through setMonitoring, so starting noise also
 * stops playback.
 */
package com.cr5315.SV1SpiritVox;

import android.view.View;

class NoiseClickListener implements View.OnClickListener{
    final MainActivity activity;
    NoiseClickListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick( View btn) {
        activity.setMonitoring(!activity.getState().isRunning());
    }
}
