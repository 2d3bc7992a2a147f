/*
 * Runs fillTeacherInfo on the handler's looper when message 0 arrives, which TeacherInfoCallback
 * sends after every reply; other codes are ignored.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class TeacherInfoHandler extends Handler {
	final TeacherInfoFragment fragment;

	TeacherInfoHandler(TeacherInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.fillTeacherInfo();
			break;
		default:
			break;
		}
	}
}
