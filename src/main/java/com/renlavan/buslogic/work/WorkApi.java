/*
 * Homework requests: list a user's purchased courses page by page, mark an assignment finished,
 * and upload homework, all through ResultCallback.
 */
package com.renlavan.buslogic.work;

import com.renlavan.buslogic.bean.WorkParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface WorkApi {
	/**
	 * 已购课程(我的作业--我的课程)
	 */
	void getBuyCourses(long userId, int page, int pageSize, ResultCallback callback);

	/**
	 * 标记作业完成
	 */
	void finishHomework(long saId, ResultCallback callback);

	/**
	 * 上传作业
	 */
	void uploadHomework(WorkParam work, ResultCallback callback);

}
