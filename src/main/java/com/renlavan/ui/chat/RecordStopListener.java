/*
 * Callback interface that VoiceRecorder invokes after stopping the recorder.
 */
package com.renlavan.ui.chat;

/**
 * 录音的监听接口
 * 
 */
public interface RecordStopListener {
    public void onRecordStopped();
}
