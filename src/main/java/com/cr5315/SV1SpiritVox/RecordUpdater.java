/*
 * Runs on the UI handler to show the record state, lighting or darkening the record LED and
 * swapping the button between record-stop and record images.
 */
package com.cr5315.SV1SpiritVox;

import android.widget.ImageView;

import com.bigbeard.spiritvox.sv1classic.R;

class RecordUpdater implements Runnable{
    final RecordToggle toggle;
    private final Boolean enabled;
    RecordUpdater(RecordToggle toggle,Boolean enabled){
        this.toggle = toggle;
        this.enabled = enabled;
    }
    public void run() {
        boolean on = enabled;
        // Any exception here, such as a null button view, is printed rather than thrown on the
        // handler's thread.
        try {
            toggle.activity.setLedImage(toggle.activity.recordLed, on);
            ((ImageView)toggle.activity.recordButtonView).setImageResource(on?R.drawable.btn_record_stop:
                    R.drawable.btn_record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
