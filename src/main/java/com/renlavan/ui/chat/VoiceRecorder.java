/*
 * Process-wide singleton wrapping a MediaRecorder that records microphone audio to an MPEG-4/AAC
 * file and reports stops to one RecordStopListener. Callers set the listener, call startRecording
 * with an output path, and later call stopRecording, which does nothing while no listener is set.
 * getAmplitude scales the recorder's peak level, and getAudioDuration reads a file's length
 * through MediaMetadataRetriever.
 */
package com.renlavan.ui.chat;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

@SuppressLint("NewApi") 
public class VoiceRecorder {
    private static VoiceRecorder instance;
    private MediaRecorder recorder;
    private boolean recording;
    private String outputPath;
    private static double amplitude = 0.0;
    private RecordStopListener stopListener;

    //获取音频文件的长度
    private MediaMetadataRetriever retriever;

    private VoiceRecorder() {
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
        }
    }

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls share one
     * object.
     */
    public static synchronized VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }
    /**
     * Returns whole seconds, truncated: a 2500 ms clip gives 2. A null path, an unreadable file or
     * missing metadata gives 0.
     */
    public long getAudioDuration(String path){
    	long value = 0;
        // 获取录音时长的方法
        String duration = null;
        if(path != null){
            if (retriever == null) {
                retriever = new MediaMetadataRetriever();
            }
            try {
                retriever.setDataSource(path);
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            }
            catch (Exception e) {
                Log.e("VoiceChatHelp", "MediaMetadataRetriever.setDataSource() error");
            }
            
            if(duration != null){
            	value = Long.parseLong(duration)/1000;
            }
            
            // The retriever is released and dropped after each call, so the next call creates a
            // fresh one.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
            retriever = null;
        }
        return value;
    }

    
    public void setRecordStopListener(RecordStopListener listener) {
        this.stopListener = listener;
    }

    public synchronized void stopRecording() {
        if (recorder == null || stopListener == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            Log.e("VoiceChatHelp", "MediaRecoder stop fail");
        }
        // The listener is told before release; the recorder is released and marked stopped
        // even if stop throws.
        stopListener.onRecordStopped();
        recorder.release();
        recorder = null;
        recording = false;
    }

    public synchronized void startRecording(String output) {
        // A recorder still marked as recording is released without stop being called, and a new
        // one is created.
        if (recording) {
            recorder.release();
            recorder = null;
        }
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        this.outputPath = output;

        try {
        	recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			 recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			 recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			 recorder.setOutputFile(output);

			recorder.prepare();

			recorder.start();
			// recording becomes true only after start succeeds; if prepare or start throws, the
			// recorder is released and set to null.
			amplitude = 0;
			recording = true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		} catch (IOException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}
    }

    public double getAmplitude() {
        // MediaRecorder.getMaxAmplitude gives the peak since its previous call, so a peak of 5400
        // yields 2.0; with no recorder the result is 0.
        if (recorder != null)
            return (recorder.getMaxAmplitude() / 2700.0);
        else
            return 0;
    }
}
