/*
 * Handles taps in the four-item menu built by showMenu, dispatching on the tapped position.
 */
package com.cr5315.SV1SpiritVox;

import android.content.DialogInterface;

class MenuDialogListener implements DialogInterface.OnClickListener{
    final MainActivity activity;

    MenuDialogListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick( DialogInterface dialog, int which) {

        // Positions follow the choices array in showMenu: 0 stops all audio and opens the
        // recording picker, 1 shows the apps dialog, 2 opens the privacy page with this package
        // name appended, and 3 stops audio and exits.
        switch(which){
            case 0: { //slect record
                activity.getState().setRunning(false);
                activity.getState().recorder.playToggle.update(false);
                activity.getState().recorder.recordToggle.update(false);
                activity.showFileDialog(108, StorageUtils.getRecordingsDir(), new DialogWavFilter(this));
                break;
            }
            case 1: { //more apps
                activity.appsDialog.show();
                    break;
            }
            case 2: {
                activity.openUrl("http://policy.example/policy/?android_app_id="+activity.getPackageName());
                break;
            }
            case 3: { //quit

                activity.releaseAudio();
                System.exit(0);
                break;
            }
            default: break;
        }

    }
}
