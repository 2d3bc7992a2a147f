/*
 * Contract for registering a device for a user and for listing, adding, updating and deleting
 * tasks. Every result arrives through the supplied callback.
 */
package com.renlavan.buslogic.task;

import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.callback.ResultCallback;

public interface TaskService {

    public void registerDevice(long userId,
                             int userType,
                             int deviceType,
                             String deviceToken,
                             int appType,
                             ResultCallback callback);

    /**
     * no and pagesize select one page of tasks for the given user and time.
     */
    public void getTaskList(long userid, long time,int no, int pagesize, ResultCallback callback);

    public void deleteTask(long taskid, ResultCallback callback);

    public void updateTask(PlanInfo info, ResultCallback callback);

    public void addTask(PlanInfo info, ResultCallback callback);
}
