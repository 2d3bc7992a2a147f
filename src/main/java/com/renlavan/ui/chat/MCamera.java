/*
 * Opens a camera screen in one of two modes read from the "state" extra: 1 takes a photo, and any
 * other value records video. The preview surface's callback and the button listeners are separate
 * classes that work on this activity's package-level fields: cameraDevice, surfaceHolder, the
 * recording flag and the timer counters. Recording builds a MediaRecorder on the open camera and
 * writes a time-named .mp4 under external storage. releaseCamera and stopRecording clear their
 * objects so later calls can tell they are gone.
 */
package com.renlavan.ui.chat;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.ui.user.BaseTitleActivity;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo (extra state 1; result 1 with "thumb") or records a video (state 3; result 3 with
 * "videoPath" and "second") with the camera.
 */
public class MCamera extends BaseTitleActivity {
	Camera cameraDevice;
	Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
	SurfaceHolder surfaceHolder;
	int mode;
	int cameraPosition = 1;
	/**
	 * initCameraParameters uses this width and height as the picture size.
	 */
	int cameraWidth = 640;
	int cameraHeight = 480;
	String folderName = "chat";
	Handler handler = new Handler();
	/**
	 * Works with seconds, minutes and hours below to drive timerText; the timer task is posted
	 * through handler.
	 */
	Runnable timerTask = new RecordTimerTask(this);
	boolean recording;
	boolean timerRunning;
	int seconds;
	int minutes;
	int hours;
	TextView timerText;
	private MediaRecorder recorder;
	private String videoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no extra the mode is 1, the photo mode.
		mode = getIntent().getIntExtra("state", 1);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		timerText = new TextView(this);
		root.addView(timerText);
		SurfaceView preview = new SurfaceView(this);
		// A height of 0 with weight 1 lets the preview take all the height the text and buttons
		// leave.
		root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button shoot = new Button(this);
		shoot.setText(mode == 1 ? "拍照" : "录像");
		// Only 1 gets the capture listener; every other mode value gets the record listener.
		shoot.setOnClickListener(mode == 1 ? new CaptureClickListener(this) : new RecordButtonListener(this));
		root.addView(shoot);
		Button switchCamera = new Button(this);
		switchCamera.setText("切换");
		switchCamera.setOnClickListener(new CameraSwitchListener(this));
		root.addView(switchCamera);
		setContentView(root);
		surfaceHolder = preview.getHolder();
		surfaceHolder.addCallback(new PreviewSurfaceCallback(this));
	}

	void initCameraParameters() {
		// Needs an open cameraDevice; nothing here checks for null.
		Camera.Parameters parameters = cameraDevice.getParameters();
		parameters.setPictureSize(cameraWidth, cameraHeight);
		cameraDevice.setParameters(parameters);
	}

	void releaseCamera() {
		// Preview stops before release, and the field is set to null so no code keeps using a
		// released camera.
		cameraDevice.stopPreview();
		cameraDevice.release();
		cameraDevice = null;
	}

	String formatTime(int value) {
		// Pads to two digits for the timer display: 7 gives "07" and 12 gives "12".
		return value < 10 ? "0" + value : "" + value;
	}

	String getVideoPath() {
		return videoPath;
	}

	void showTip(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
	}

	void startRecording() {
		File dir = new File(Environment.getExternalStorageDirectory(), "renlavan/video");
		dir.mkdirs();
		// The file is named after the current time in milliseconds, so each recording gets a new
		// path.
		videoPath = new File(dir, System.currentTimeMillis() + ".mp4").getPath();
		recorder = new MediaRecorder();
		// MediaRecorder needs this order: camera and sources first, then the output format, then
		// the encoders, output file and preview, and prepare last.
		recorder.setCamera(cameraDevice);
		recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setOutputFile(videoPath);
		recorder.setPreviewDisplay(surfaceHolder.getSurface());
		try {
			recorder.prepare();
			recorder.start();
			// recording turns true only after prepare and start have both succeeded; if either
			// throws IOException it stays false.
			recording = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void stopRecording() {
		// The null check lets this be called when no recorder was started; recording is cleared
		// either way.
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}
		recording = false;
	}
}
