/*
 * Started on a new thread from onStop; for jump types 1 and 2 it stops courseware playback and
 * then resets the room to 0, otherwise it resets the room before stopping recording.
 */
package com.renlavan.ui.blackboard;

import com.quavovik.msg.MsgJNI;

class RecordStopTask implements Runnable {
	final BlackboardActivity activity;

	RecordStopTask(BlackboardActivity activity) {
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
