/*
 * Turns a task-list reply into a list of PlanInfo for the app callback, forwarding -1 with the raw
 * reply when the code is non-zero.
 */
package com.renlavan.buslogic.task;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class TaskListCallback implements com.renlavan.data.net.ResultCallback {

    final TaskApi service;
    private final ResultCallback callback;

    TaskListCallback(TaskApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {
        if (code != 0)    //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        }else {
            // The elements come from the "LIST" array; for example, {"LIST":[{..},{..},{..}]}
            // gives three PlanInfo entries.
            List<PlanInfo> mList = JSON.parseArray(JSON.parseObject(result).getString("LIST"), PlanInfo.class);
            callback.onResult(0,msg,mList);
        }


    }
}
