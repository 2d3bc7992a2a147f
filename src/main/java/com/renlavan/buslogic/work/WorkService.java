/*
 * Singleton client for the "/work" endpoints covering purchased courses, finishing homework and
 * homework upload. Each method posts its request under its own code (30001, 30002, 30004) and
 * passes the reply to a matching converter callback that maps the result to 0 or -1.
 */
package com.renlavan.buslogic.work;

import com.renlavan.buslogic.bean.WorkParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class WorkService extends BaseApi implements WorkApi {

	private static WorkService instance;

	public static WorkApi getInstance() {
		if (instance == null) {
			instance = new WorkService();
		}
		return instance;
	}

	protected WorkService() {
		super("/work");
	}

	@Override
	public void getBuyCourses(long userId, int page, int pageSize, ResultCallback callback) {
		Params params = new MapParams();
		params.putLong("userId", userId);
		params.putInt("page", page);
		params.putInt("pageSize", pageSize);
		postJson(30001, params, new WorkCourseCallback(this, callback));
	}

	@Override
	public void finishHomework(long cId, ResultCallback callback) {
		Params params = new MapParams();
		// The id argument is sent under the key "saId", the name WorkApi uses for it.
		params.putLong("saId", cId);
		postJson(30002, params, new WorkFinishCallback(this, callback));
	}

	@Override
	public void uploadHomework(WorkParam work, ResultCallback callback) {
		Params params = new MapParams();
		params.putLong("userId", work.getUserId());
		params.putInt("srId", work.getSrId());
		params.putLong("teacherId", work.getTeacherId());
		params.putInt("periodNum", work.getPeriodNum());
		params.putList("fileList", work.getFileList());
		// The WorkParam object itself is sent as the request body through postObject.
		postObject(30004, work, new WorkUploadCallback(this, callback));

	}
}
