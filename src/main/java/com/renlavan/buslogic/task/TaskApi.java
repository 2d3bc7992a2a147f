/*
 * Sends task requests under the "/task" base path: device registration, a paged task list, and
 * deleting, updating or adding a single task. Each method fills a MapParams with request fields,
 * then calls the inherited postJson with a distinct request code and a callback class that
 * reshapes the reply for the caller. Update and add both read begin time, end time, description
 * and push type from a PlanInfo. Update keys the record by the bean's task id, while add instead
 * sends the user id from BaseApi.
 */
package com.renlavan.buslogic.task;

import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class TaskApi extends BaseApi implements TaskService {

    private static TaskApi instance = null;

    /**
     * Creates the single shared instance on first use and reuses it afterwards.
     */
    public static TaskService getInstance() {
        if (instance == null) {
            instance = new TaskApi();

        }
        return instance;
    }

    protected TaskApi() {
        super("/task");
    }

    @Override
    public void registerDevice(long userId, int userType, int deviceType, String deviceToken, int appType, ResultCallback callback) {

        Params params = new MapParams();
        //获取应用的userId
        params.putLong("userId",userId);
        //获取应用的usertyppe
        params.putInt("userType",userType);

        params.putInt("deviceType", deviceType);

        params.putString("deviceToken",deviceToken);

        params.putInt("appType",appType);


        postJson(160006, params, new RegisterDeviceCallback(this, callback));
    }


    @Override
    public void getTaskList(long userid, long time,int no, int pagesize, ResultCallback callback) {

        Params params = new MapParams();
        //获取应用的userId
        params.putLong("userId",userid);

        // The caller's time value goes out under the key "datetime".
        params.putLong("datetime",time);

        params.putInt("page", no);

        params.putInt("pageSize",pagesize);

        postJson(160001, params, new TaskListCallback(this, callback));

    }

    @Override
    public void deleteTask(long taskid, ResultCallback callback) {

        Params params = new MapParams();

        // Only the task id is sent; its key is the lowercase "taskid", unlike "userId" elsewhere.
        params.putLong("taskid",taskid);

        postJson(160003, params, new DeleteTaskCallback(this, callback));

    }

    @Override
    public void updateTask(PlanInfo info, ResultCallback callback) {

        Params params = new MapParams();

        // The task is identified by the bean's own id, so the info passed in must already carry
        // the id of an existing task.
        params.putLong("taskid",info.getTask_id());
        params.putLong("begintime",info.getBegin_time());
        params.putLong("endtime",info.getEnd_time());
        params.putString("describle",info.getDescrible());
        params.putInt("pushtype", info.getPushtype());


        postJson(160002, params, new UpdateTaskCallback(this, callback));
    }

    @Override
    public void addTask(PlanInfo info, ResultCallback callback) {

        Params params = new MapParams();
        //获取应用的userId
        params.putLong("userId",getUserId());
        // Add sends no task id; only the times, description and push type are copied from the
        // bean.
        params.putLong("begintime",info.getBegin_time());
        params.putLong("endtime",info.getEnd_time());
        params.putString("describle",info.getDescrible());
        params.putInt("pushtype", info.getPushtype());


        postJson(160005, params, new AddTaskCallback(this, callback));

    }

}
