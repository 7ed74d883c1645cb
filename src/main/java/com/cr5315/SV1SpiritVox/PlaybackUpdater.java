/*
 * Runs on the UI handler to show the playback state, lighting or darkening the playback LED and
 * swapping the button between stop and playback images.
 */
package com.cr5315.SV1SpiritVox;

import android.widget.ImageView;

import com.bigbeard.spiritvox.sv1classic.R;

class PlaybackUpdater implements Runnable{
    final PlaybackToggle toggle;
    private final Boolean enabled;
    PlaybackUpdater(PlaybackToggle toggle,Boolean enabled){
        this.toggle = toggle;
        this.enabled = enabled;
    }
    public void run() {
        boolean on = enabled;
        // Any exception here, such as a null button view, is printed rather than thrown on the
        // handler's thread.
        try {
            toggle.activity.setLedImage(toggle.activity.playbackLed, on);
            ((ImageView)toggle.activity.playbackButtonView).setImageResource(on?R.drawable.btn_stop:
                    R.drawable.btn_playback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
