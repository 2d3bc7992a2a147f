/*
 * Turns a work-report reply into a list of WorkInfo. Either a non-zero code or a null body
 * forwards -1 with the raw reply.
 */
package com.renlavan.buslogic.report;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.WorkInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class WorkReportCallback implements com.renlavan.data.net.ResultCallback {

    final ReportApi service;
    private final ResultCallback callback;

    WorkReportCallback(ReportApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {
        if (code != 0 ||result==null) //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        } else {
            // Reads the same "CR_LIST" key as the course report, but binds its elements to
            // WorkInfo.
            List<WorkInfo> mList = JSON.parseArray(JSON.parseObject(result).getString("CR_LIST"), WorkInfo.class);
            callback.onResult(0, msg, mList);
        }
    }
}
