/*
 * Robolectric tests that drive MainActivity through its buttons, slider, menu and dialogs. They
 * check LED and button drawables, toasts, started intents and the WAV files written. setUp records
 * every ShadowMediaPlayer, counts media info lookups, feeds AudioRecord a counting sample stream,
 * and then builds the activity. Helpers read drawable ids, poll conditions that background threads
 * satisfy, and start a recording. tearDown stops the background thread through ThreadManager so
 * that no recording outlives its test.
 */
package com.cr5315.SV1SpiritVox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bigbeard.spiritvox.sv1classic.R;
import com.evsalia.audio.ThreadManager;
import com.evsalia.filepicker.FileDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Filled in creation order; the slider test assumes index 0 and 1 are the left and right noise
     * players.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Incremented once per media info lookup, which the tests use as a count of sources handed to
     * players.
     */
    private final AtomicInteger sources = new AtomicInteger();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.incrementAndGet();
            // Every source gets a 200 ms duration with no preparation delay, so a clip completes
            // after 200 ms of looper time.
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        // A counting microphone: sample i is (short) i.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Kept across reads, so the count continues from one buffer to the next; past 32767 it
            // wraps to -32768, matching the (short) cast the WAV test compares against.
            short next = 0;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, next++) {
                    // Low byte first, then high byte: little-endian, as WAV stores 16-bit samples.
                    data[offset + i] = (byte) next;
                    data[offset + i + 1] = (byte) (next >> 8);
                }
                try {
                    // Throttles the recording loop so the file grows gradually instead of
                    // spinning.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Always reports a full read and never a negative count, so recording only ends
                // when asked to.
                return size;
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        ThreadManager.stopThread();
    }

    /**
     * Resource id the view's drawable was created from, so that assertions can compare it with
     * R.drawable ids.
     */
    private static int image(Object view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls up to 200 times. Each round sleeps 10 ms of real time so background threads progress,
     * then runs 100 ms of main looper time so posted UI updates and media completions happen. The
     * test fails if the condition is still false at the end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private File[] recordings() {
        return StorageUtils.getRecordingsDir().listFiles();
    }

    private File record() throws InterruptedException {
        // Without mounted storage the record button only shows a toast (see
        // recordNeedsMountedStorage).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.recordButtonView.performClick();
        // More than 10000 bytes means samples well past the 44-byte header are being written, so
        // recording is under way.
        waitFor(() -> recordings().length == 1 && recordings()[0].length() > 10000);
        return recordings()[0];
    }

    @Test
    public void startShowsMainScreen() {
        // Runs tasks already posted to the main thread before the images are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.led_off, image(activity.noiseLed));
        assertEquals(R.drawable.led_off, image(activity.recordLed));
        assertEquals(R.drawable.led_off, image(activity.playbackLed));
        assertEquals(R.drawable.btn_start, image(activity.noiseButtonView));
        assertEquals(R.drawable.btn_record, image(activity.recordButtonView));
        assertEquals(R.drawable.btn_playback, image(activity.playbackButtonView));
        // 50 is the midpoint, where both sides play at full volume (see the slider test).
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.slider)).getProgress());
        assertTrue(activity.findViewById(R.id.btnMenu).isShown());
    }

    @Test
    public void noiseChainsClipsUntilStoppedAndStopsPlayback() throws Exception {
        // Giving the recorder a file makes playback possible without recording first.
        activity.getState().recorder.setRecordingFile(new File(activity.getCacheDir(), "picked.wav"));
        activity.playbackButtonView.performClick();
        assertTrue((Boolean) activity.getState().recorder.playToggle.getValue());

        activity.noiseButtonView.performClick();
        // Starting noise turns playback off.
        assertFalse((Boolean) activity.getState().recorder.playToggle.getValue());
        // Two clips each on both playlists, the second ones started by the first ones' completion.
        waitFor(() -> sources.get() >= 5);
        assertEquals(R.drawable.led_on, image(activity.noiseLed));
        assertEquals(R.drawable.btn_stop, image(activity.noiseButtonView));

        activity.noiseButtonView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getState().isRunning());
        assertEquals(R.drawable.led_off, image(activity.noiseLed));
        assertEquals(R.drawable.btn_start, image(activity.noiseButtonView));
        // After the stop, one second of looper time covers five clip lengths; an unchanged count
        // shows that no stopped player chained another clip.
        int played = sources.get();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(100);
        assertEquals(played, sources.get());
    }

    @Test
    public void sliderSetsBalanceAndPlayerVolumes() {
        SeekBar slider = activity.findViewById(R.id.slider);
        // Each row is slider progress, left volume, right volume. 75 halves the left side, 25
        // halves the right, and 50 gives both 1.
        float[][] expected = {{75, 0.5f, 1f}, {25, 1f, 0.5f}, {50, 1f, 1f}};
        for (float[] row : expected) {
            slider.setProgress((int) row[0]);
            assertEquals(row[1], (Float) activity.getState().leftPlaylist.getVolumeValue().getValue(), 0.001);
            assertEquals(row[2], (Float) activity.getState().rightPlaylist.getVolumeValue().getValue(), 0.001);
            // Only each player's left channel volume is read; player 0 belongs to the left
            // playlist and player 1 to the right.
            assertEquals(row[1], players.get(0).getLeftVolume(), 0.001);
            assertEquals(row[2], players.get(1).getLeftVolume(), 0.001);
            assertEquals((int) row[0], (int) activity.volumeControl.getValue());
        }
    }

    @Test
    public void recordWritesMicrophoneToWav() throws Exception {
        File file = record();
        // Six numeric groups after "record_": a four-digit group and then five two-digit ones.
        assertTrue(file.getName().matches("record_\\d{4}(_\\d\\d){5}\\.wav"));
        assertEquals(R.drawable.led_on, image(activity.recordLed));
        assertEquals(R.drawable.btn_record_stop, image(activity.recordButtonView));

        activity.recordButtonView.performClick();
        // The stop finishes on a background thread and the LED update is posted, so the test polls
        // instead of asserting at once.
        waitFor(() -> image(activity.recordLed) == R.drawable.led_off);
        assertEquals(R.drawable.btn_record, image(activity.recordButtonView));
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8));
        // The RIFF size excludes the 8 bytes of the RIFF id and size field.
        assertEquals(wav.limit() - 8, wav.getInt(4));
        // Offset 22 holds the channel count and offset 34 the bits per sample.
        assertEquals(1, wav.getShort(22));
        assertEquals(16, wav.getShort(34));
        assertEquals(wav.limit() - 44, wav.getInt(40));
        // Every sample must equal its index, since the fake microphone counts from 0 and nothing
        // may be lost or reordered. For example, bytes 44–45 hold 0 and bytes 46–47 hold 1.
        for (int i = 44; i < wav.limit(); i += 2) {
            assertEquals((short) ((i - 44) / 2), wav.getShort(i));
        }
    }

    @Test
    public void recordNeedsMountedStorage() {
        // Storage is not set to mounted here, unlike in record().
        activity.recordButtonView.performClick();
        assertEquals("Please mount SD card", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) activity.getState().recorder.recordToggle.getValue());
        assertEquals(0, recordings().length);
    }

    @Test
    public void playbackPlaysLatestRecordingUntilItEnds() throws Exception {
        record();
        activity.playbackButtonView.performClick();
        // Starting playback turns a running recording off.
        assertFalse((Boolean) activity.getState().recorder.recordToggle.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.led_on, image(activity.playbackLed));
        assertEquals(R.drawable.btn_stop, image(activity.playbackButtonView));

        // 300 ms is longer than the 200 ms duration from setUp, so completion fires and the UI
        // resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(R.drawable.led_off, image(activity.playbackLed));
        assertEquals(R.drawable.btn_playback, image(activity.playbackButtonView));
    }

    @Test
    public void playbackReportsNothingToPlayAndFailures() {
        // Nothing recorded and nothing picked yet.
        activity.playbackButtonView.performClick();
        assertEquals("Nothing to play yet.", ShadowToast.getTextOfLatestToast());

        // With no media info for any source, the shadow player cannot play the picked file, which
        // drives the error path.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        activity.getState().recorder.setRecordingFile(new File(activity.getCacheDir(), "broken.wav"));
        activity.playbackButtonView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Audio Error: Error while playing playback.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.led_off, image(activity.playbackLed));
    }

    /**
     * The menu button opens an AlertDialog; the latest one shown is the menu.
     */
    private AlertDialog showMenu() {
        activity.findViewById(R.id.btnMenu).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void menuButtonShowsFourChoices() {
        // Other tests click items by index, so this order matters.
        assertArrayEquals(new CharSequence[] {"Select record", "More Apps!", "Privacy Policy", "Close app"},
                shadowOf(showMenu()).getItems());
    }

    @Test
    public void selectRecordStopsAudioAndPlaysPickedFile() {
        activity.noiseButtonView.performClick();
        // Item 0 is "Select record"; choosing it must also stop noise.
        shadowOf(showMenu()).clickOnItem(0);
        assertFalse(activity.getState().isRunning());
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Builds the picker from the started intent to check that it opens at the recordings
        // folder.
        assertEquals("Folder: " + StorageUtils.getRecordingsDir().getAbsolutePath(),
                Robolectric.buildActivity(FileDialogActivity.class, picker).setup().get().getTitle().toString());

        File picked = new File(activity.getCacheDir(), "picked.wav");
        // The picked path comes back under the "absolutepath" extra, which FileDialogActivity also
        // uses.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("absolutepath", picked.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected file for playback.", ShadowToast.getTextOfLatestToast());
        activity.playbackButtonView.performClick();
        assertTrue((Boolean) activity.getState().recorder.playToggle.getValue());

        // The options menu item takes the same path: it stops playback and opens the picker.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onMenuItemSelected(0, menu.findItem(R.id.menu_select_record));
        assertFalse((Boolean) activity.getState().recorder.playToggle.getValue());
        assertEquals(FileDialogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsButtonsOpenTheirUrls() {
        shadowOf(showMenu()).clickOnItem(1);
        assertTrue(activity.appsDialog.isShowing());
        // Buttons and expected URLs are paired by index.
        int[] buttons = {R.id.pbSoundCloud, R.id.pbBlog, R.id.pbTwitter, R.id.pbYoutube};
        String[] urls = {"http://soundcloud.com/exampleapp", "http://blog.example/",
                "https://twitter.com/exampleapp_official", "http://www.youtube.com/user/examplestudio"};
        for (int i = 0; i < buttons.length; i++) {
            activity.appsDialog.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
        // Back closes the dialog rather than the activity.
        activity.onBackPressed();
        assertFalse(activity.appsDialog.isShowing());

        // The options menu item opens the same dialog.
        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.moreapps));
        assertTrue(activity.appsDialog.isShowing());
    }

    @Test
    public void privacyPolicyOpensUrlWithPackageName() {
        shadowOf(showMenu()).clickOnItem(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The app's package name is passed as a query parameter.
        assertEquals("http://policy.example/policy/?android_app_id=com.bigbeard.spiritvox.sv1classic",
                intent.getDataString());
    }

    @Test
    public void recreateShowsHeldState() throws Exception {
        record();
        // The recording must survive recreation: the new activity shows the LED on, no second file
        // appears, and its button still stops the same recording.
        controller.recreate();
        MainActivity recreated = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.led_on, image(recreated.recordLed));
        assertEquals(1, recordings().length);

        recreated.recordButtonView.performClick();
        waitFor(() -> image(recreated.recordLed) == R.drawable.led_off);
    }
}
