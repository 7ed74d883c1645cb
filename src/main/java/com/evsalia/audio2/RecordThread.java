/*
 * Captures microphone audio on its own thread into a 16-bit mono 44.1 kHz PCM WAV file. start()
 * marks the thread as running before it begins, so isRunning() is already true when start()
 * returns. run() applies the overwrite rule and then records until the stop flag is set. It clears
 * running and passes the outcome to the callback. The file first gets a header with a zero data
 * size, then the raw samples, and finally the header is rewritten with the real sizes.
 */
package com.evsalia.audio2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.evsalia.audio.ResultListener;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone into a 16-bit mono PCM WAV file until close() or requestStop(), then
 * reports onResult(true), or onResult(false) when it could not record.
 */
public class RecordThread extends Thread {
    private static final String TAG = RecordThread.class.getSimpleName();
    /**
     * Samples per second. A mono 16-bit frame is 2 bytes, which gives the byte rate RATE * 2
     * written in the header.
     */
    private static final int RATE = 44100;

    private final File outFile;
    private final boolean overwrite;
    private ResultListener callback = null;
    private volatile boolean running = false;
    /**
     * Written by the caller's thread and read on every pass of the record loop, so it must be
     * volatile for the loop to see it.
     */
    private volatile boolean stopRequested = false;

    public RecordThread(File outFile, boolean overwrite) {
        this.outFile = outFile;
        this.overwrite = overwrite;
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Asks the recording to stop; true when it was running and not asked before.
     */
    public synchronized boolean close() {
        // Synchronized so that of two racing callers only one sees true; later calls and calls
        // after run() ends return false.
        boolean closed = running && !stopRequested;
        stopRequested = true;
        return closed;
    }

    public void requestStop(boolean wait) throws InterruptedException {
        close();
        if (wait)
            join();
    }

    @Override
    public void run() {
        // Short-circuit: when the file exists and overwrite is false, record() never runs, the
        // file is left untouched, and the callback gets false.
        boolean completed = (overwrite || !outFile.exists()) && record();
        // Cleared before the callback, so a listener that checks isRunning() already sees false.
        running = false;
        if (callback != null)
            callback.onResult(completed);
    }

    private boolean record() {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try (RandomAccessFile out = new RandomAccessFile(outFile, "rw")) {
            // Truncates whatever an overwritten file held before the new header is written.
            out.setLength(0);
            out.write(header(0));
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
            byte[] buffer = new byte[size];
            while (!stopRequested) {
                int read = audioRecord.read(buffer, 0, size);
                // A negative read returns at once; the header still holds data size 0 and finally
                // releases the recorder.
                if (read < 0)
                    return false;
                out.write(buffer, 0, read);
            }
            audioRecord.stop();
            // Rewrites the header over the placeholder with the size of everything past its 44
            // bytes. For example, 88200 sample bytes give a file length of 88244 and a data size
            // of 88200.
            out.seek(0);
            out.write(header((int) out.length() - 44));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "recording failed: " + e.getMessage(), e);
            return false;
        } finally {
            if (audioRecord != null)
                audioRecord.release();
        }
    }

    private static byte[] header(int dataSize) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Layout of the 44 bytes: RIFF id, RIFF size (36 + data, i.e. file length minus 8), "WAVE"
        // and "fmt " ids, fmt size 16, format 1 (PCM), 1 channel, rate, byte rate, block align 2,
        // 16 bits, "data" id, data size.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize);
        return header.array();
    }
}
