/*
 * Runs at most one RecordThread at a time, writing a timestamped WAV file into the given
 * directory, and remembers the last output file for playback. start, stop, isRecording and
 * getOutputFile lock the instance, while isActive reads the thread field without locking.
 */
package com.evsalia.audio.playback;

import android.util.Log;

import com.evsalia.audio.ResultListener;
import com.evsalia.audio2.RecordThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class Recorder {
    private static final String TAG = Recorder.class.getSimpleName();

    /**
     * Package-visible so the completion wrapper can clear it when a recording ends on its own.
     */
    RecordThread recordingThread = null;

    private File outputFile = null;

    public synchronized void stop() {

        try {
            if (recordingThread == null)
                return;

            // Joins only when close returns true, waiting at most 1000 ms while this lock is held.
            if (recordingThread.close()) {
                Log.d(TAG, "stopping and waiting 1 second for join");
                recordingThread.join(1000);
            }

            Log.d(TAG, "joined");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Runs after the join attempt whatever its outcome; any exception is ignored.
            recordingThread.requestStop(false);
        } catch (Exception ex) {
        }

        recordingThread = null;
    }

    public void setOutputFile(File file) {
        outputFile = file;
    }

    public synchronized boolean start(File dir, boolean overwrite, ResultListener callback) {

        if (recordingThread != null) {
            return false;
        }

        // The name has second resolution, so two starts within the same second produce the same
        // file name; the overwrite flag is passed on to the thread.
        String timestamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        File outFile = new File(dir, "record_" + timestamp + ".wav");
        // Set before the thread starts, so availability sees a file as soon as recording begins.
        outputFile = outFile;

        recordingThread = new RecordThread(outFile, overwrite);
        recordingThread.setCallback(new RecorderCompletion(this, callback));
        recordingThread.start();

        return true;
    }

    public synchronized boolean isRecording() {
        return recordingThread != null && recordingThread.isRunning();
    }

    public boolean isActive() {
        // The field is read once into a local. A concurrent clear therefore cannot null it between
        // the check and isRunning, and callers are not blocked while stop holds the lock during
        // its join.
        RecordThread thread = recordingThread;
        return thread != null && thread.isRunning();
    }

    public synchronized File getOutputFile() {
        return outputFile;
    }
}
