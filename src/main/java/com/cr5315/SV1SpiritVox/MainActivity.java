/*
 * Main screen that drives noise, recording and playback and shows each state on a button and an
 * LED. onCreate first sets up the shared AppState through the state holder and attaches the three
 * toggle listeners, then loads the views. The listeners send redraws back through the handler
 * created here. Clicks go to setMonitoring, setRecording and setPlayback, which switch off
 * whatever cannot run alongside: playback stops noise and recording, recording stops playback, and
 * noise stops playback. The slider drives a volume model that balances the left and right
 * playlists.
 */
package com.cr5315.SV1SpiritVox;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bigbeard.spiritvox.sv1classic.R;
import com.evsalia.audio.ThreadManager;
import com.evsalia.audio.callback.AbstractCallbackHolder;
import com.evsalia.audio2.NoiseThread;
import com.evsalia.observe.Observable;
import com.evsalia.observe.TaggedListener;
import com.evsalia.filepicker.FilePickerActivity;

import java.io.File;

public class MainActivity extends FilePickerActivity {


	private static final String logTag = MainActivity.class.getSimpleName();
	private final AbstractCallbackHolder stateHolder = new StateFactory(this);

	/**
	 * Stays null until onCreate, so postToHandler drops anything posted before then.
	 */
	private Handler handler;
	Dialog appsDialog;

	View recordButtonView;
	View noiseButtonView;
	View playbackButtonView;
	View recordLed;
	View noiseLed;
	View playbackLed;

	final Observable volumeControl = new VolumeSliderModel(this);
	private final TaggedListener noiseToggle = new NoiseToggle(this,"noiseButton");
	private final TaggedListener recordToggle = new RecordToggle( this, "recordButton");
	private final TaggedListener playbackToggle = new PlaybackToggle( this, "recordPlaybackButton");


	private SeekBar slider;

	NoiseThread lifecycleHelper = new NoiseThread();


	final AppState getState(){
		return (AppState)stateHolder.ensureCallback();
	}

	/**
	 * Runs the runnable later on the thread that created the handler; while the handler is null
	 * the runnable is silently discarded.
	 */
	void postToHandler(Runnable runnable){
		if(handler != null)
			handler.post(runnable);
	}

	void openUrl(String url){
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	final void setLedImage(View led, boolean on){
		try{
			((ImageView)led).setImageResource(on?R.drawable.led_on :R.drawable.led_off);
		}catch(Exception e){
			// the LED update is skipped on failure
		}
	}

	/**
	 * Posting defers setting the playback file, and its toast, to the handler's thread.
	 */
	@Override
	protected void onFileChosen(File file, int requestCode, Intent data) {
		postToHandler(new PlaybackSelectRunnable(this, file));
	}

    @Override
    public void onBackPressed() {
        // Back first closes an open apps dialog; only otherwise does it fall through to the
        // default behaviour.
        if (appsDialog.isShowing()) {
            appsDialog.cancel();
        } else {
            super.onBackPressed();
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// State setup and listener wiring happen before super.onCreate and the layout are loaded.
		ThreadManager.ensureThread(stateHolder);
		getState().addRunningListener(noiseToggle);
		getState().recorder.recordToggle.putListener(recordToggle);
		getState().recorder.playToggle.putListener(playbackToggle);

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.activity_main);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.handler = new Handler();

		this.noiseButtonView  = findViewById(R.id.btnNoise);
		this.recordButtonView  = findViewById(R.id.btnRecord);
		this.playbackButtonView  = findViewById(R.id.btnPlayback);
		this.noiseLed = findViewById(R.id.ledNoise);
		this.recordLed = findViewById(R.id.ledRecord);
		this.playbackLed = findViewById(R.id.ledPlayback);

		this.appsDialog = createAppsDialog();

		this.slider = (SeekBar) findViewById(R.id.slider);
		slider.setOnSeekBarChangeListener(new SliderChangeListener(this));
		// The start position comes from the current playlist volumes; for example, both at 1.0
		// gives 50, the centre.
		slider.setProgress((Integer) volumeControl.getValue());

		noiseButtonView.setOnClickListener(new NoiseClickListener(this));

		recordButtonView.setOnClickListener(new RecordClickListener(this));

		playbackButtonView.setOnClickListener(new PlaybackClickListener(this));

		// Re-applies the existing noise, record and playback states through the same setters the
		// buttons use.
		setMonitoring(getState().isRunning());
		setRecording((Boolean)getState().recorder.recordToggle.getValue());
		setPlayback((Boolean)getState().recorder.playToggle.getValue());

		findViewById(R.id.btnMenu).setOnClickListener(new MenuButtonListener(this));

		Log.d(logTag, "onCreate ended");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()){
			case R.id.menu_exit:
				releaseAudio();
				System.exit(0);
				break;
			case R.id.menu_select_record:
				// All audio is stopped before the picker opens; 108 is the request code given to
				// the picker.
				getState().setRunning(false);
				getState().recorder.playToggle.update(false);
				getState().recorder.recordToggle.update(false);
				showFileDialog(108, StorageUtils.getRecordingsDir(), new MenuWavFilter(this));
				break;
			case R.id.moreapps:
				appsDialog.show();
				break;
			default:
				return super.onMenuItemSelected(featureId, item);
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	final void releaseAudio(){
        ThreadManager.stopThread();
    }

	/**
	 * Turning noise on stops playback first, while turning it off leaves playback alone. The 50 ms
	 * sleep blocks the calling thread, which is the UI thread when the call comes from a click.
	 */
	final void setMonitoring(boolean enable){
		if(enable){
			setPlayback(false);
		}
		getState().setRunning(enable);
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

    /**
     * Playback can start only when the recorder's availability flag is true; otherwise only a
     * toast is shown. When it can play, noise and recording are stopped before playback starts.
     */
    final void setPlayback(boolean enable){
		if(enable){
			if(!((Boolean)getState().recorder.availability.getValue())){
				try{
				StorageUtils.showToast(this, "Nothing to play yet.");
				}catch(Exception e){e.printStackTrace();}
				return;
			}
            getState().setRunning(false);
			getState().recorder.recordToggle.update(false);
            getState().recorder.playToggle.update(true);
		}else{
            getState().recorder.playToggle.update(false);
		}

	}
    /**
     * MenuDialogListener switches on positions 0 to 3 of this array, so reordering the choices
     * changes what each tap does.
     */
    final void showMenu(){
        final CharSequence[] choices =
                {"Select record", "More Apps!", "Privacy Policy", "Close app"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(choices, new MenuDialogListener(this));

        final AlertDialog menu = builder.create();
        menu.show();
    }

	/**
	 * Turning recording on stops playback, then starts recording only if checkSdCard returns
	 * false, meaning storage is mounted. Otherwise checkSdCard has already shown a toast and the
	 * record toggle is left unchanged.
	 */
	final void setRecording(boolean enable){
		Log.d(logTag, "set recroding state: " + enable);
		if(enable){
            getState().recorder.playToggle.update(false);
			if(!StorageUtils.checkSdCard(this))
				getState().recorder.recordToggle.update(true);

		}else{
            getState().recorder.recordToggle.update(false);
		}

	}

	/**
	 * Creates the "more apps" dialog.
	 */
	private Dialog createAppsDialog(){
		return new AppsDialogBuilder(this).build();
    }
}
