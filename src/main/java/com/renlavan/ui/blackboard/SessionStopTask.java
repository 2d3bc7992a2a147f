/*
 * Started on a new thread from onBackPressed with the same branches as RecordStopTask: stop
 * playback then reset room, or reset room then stop recording.
 */
package com.renlavan.ui.blackboard;

import com.quavovik.msg.MsgJNI;

class SessionStopTask implements Runnable {
	final BlackboardActivity activity;

	SessionStopTask(BlackboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int jump_type = BlackboardActivity.blackParam.getJump_type();
		if (jump_type == 1 || jump_type == 2) {
			MsgJNI.stopPlayCwd();
			MsgJNI.setDstRoom(0, 0);
		} else {
			MsgJNI.setDstRoom(0, 0);
			MsgJNI.stopRecord();
		}

	}
}
