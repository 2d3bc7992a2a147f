/*
 * Callback that delivers a chunk of audio bytes with its length and a flag.
 */
package com.renlavan.blackboard.callback;

//音频数据监听
public interface AudioListener {

	void onAudioData(byte[] data, int len, int flag);

}
