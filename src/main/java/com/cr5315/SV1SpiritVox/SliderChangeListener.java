/*
 * Forwards every slider change to the volume model, whether the user or the code moved it; the
 * touch start and stop callbacks do nothing.
 */
package com.cr5315.SV1SpiritVox;

import android.widget.SeekBar;

class SliderChangeListener implements SeekBar.OnSeekBarChangeListener{
    final MainActivity activity;

    SliderChangeListener(MainActivity activity){
        this.activity = activity;
    }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.volumeControl.update(progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) { }

    public void onStopTrackingTouch(SeekBar seekBar) { }
}
