/*
 * Closes the video screen by finishing VideoPlayActivity when the attached view is clicked.
 */
package com.renlavan.ui.chat;

import android.view.View;

class VideoCloseClickListener implements View.OnClickListener {
	final VideoPlayActivity videoPlayActivity;
   VideoCloseClickListener(VideoPlayActivity videoPlayActivity) {
	this.videoPlayActivity = videoPlayActivity;
   }
	@Override
	public void onClick(View v) {
		videoPlayActivity.finish();
	}

}
