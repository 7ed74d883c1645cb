/*
 * Runs on the UI handler to show the noise state, lighting or darkening the noise LED and swapping
 * the button between stop and start images.
 */
package com.cr5315.SV1SpiritVox;

import android.widget.ImageView;

import com.bigbeard.spiritvox.sv1classic.R;

class NoiseUpdater implements Runnable{
    final NoiseToggle toggle;
    private final Boolean enabled;
    NoiseUpdater( NoiseToggle toggle, Boolean enabled){
        this.toggle = toggle;
        this.enabled = enabled;
    }
    public void run() {
        boolean on = enabled;
        // Any exception here, such as a null button view, is printed rather than thrown on the
        // handler's thread.
        try {
            toggle.activity.setLedImage(toggle.activity.noiseLed, on);
            ((ImageView)toggle.activity.noiseButtonView).setImageResource( on ?
                    R.drawable.btn_stop : R.drawable.btn_start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
