/*
 * Requests teacher info for the fragment's teacherId and crId from its teacherService, with
 * TeacherInfoCallback receiving the reply.
 */
package com.renlavan.ui.course;

class TeacherInfoLoader implements Runnable {
	final TeacherInfoFragment fragment;

	TeacherInfoLoader(TeacherInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.teacherService.getTeacherInfo(fragment.teacherId,fragment.crId, new TeacherInfoCallback(this));
	}
}
