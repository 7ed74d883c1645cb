/*
 * Posted once a file is picked; on the handler's thread it makes that file the recorder's
 * recording file and confirms with a toast.
 */
package com.cr5315.SV1SpiritVox;

import java.io.File;

class PlaybackSelectRunnable implements Runnable{
    final MainActivity activity;
    private final File file;
    PlaybackSelectRunnable(MainActivity activity,File file){
        this.activity = activity;
        this.file = file;
    }

    public void run() {
        activity.getState().recorder.setRecordingFile(file);
        StorageUtils.showToast(activity, "Selected file for playback.");
    }
}
