/*
 * When playback ends, resets the voice animation that PlayVoiceClickListener stored on the adapter
 * to its first frame and stops the shared media player.
 */
package com.renlavan.ui.chat;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final ChatMessageAdapter adapter;

	PlaybackCompletionListener(ChatMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		adapter.currentAnimation.stop();
		adapter.currentAnimation.selectDrawable(0);
		adapter.mediaPlayer.stop();
	}
}
