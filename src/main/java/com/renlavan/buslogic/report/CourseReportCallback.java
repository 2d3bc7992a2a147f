/*
 * Turns a course-report reply into a list of CourseReportInfo for the app callback. Either a
 * non-zero code or a null reply body counts as failure and forwards -1 with the raw reply.
 */
package com.renlavan.buslogic.report;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.CourseReportInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class CourseReportCallback implements com.renlavan.data.net.ResultCallback {

    final ReportApi service;
    private final ResultCallback callback;

    CourseReportCallback(ReportApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {


        if (code != 0 ||result==null) //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        } else {
            // Reads the "CR_LIST" array out of the reply object; for example, {"CR_LIST":[{..}]}
            // gives a one-element list.
            List<CourseReportInfo> mList = JSON.parseArray(JSON.parseObject(result).getString("CR_LIST"), CourseReportInfo.class);
            callback.onResult(0, msg, mList);
        }
    }
}
