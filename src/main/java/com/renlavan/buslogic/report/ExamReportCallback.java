/*
 * Turns an exam-report reply into a list of ExamReportInfo for the app callback. Either a non-zero
 * code or a null reply body counts as failure and forwards -1 with the raw reply.
 */
package com.renlavan.buslogic.report;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ExamReportInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ExamReportCallback implements com.renlavan.data.net.ResultCallback {

    final ReportApi service;
    private final ResultCallback callback;

    ExamReportCallback(ReportApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {

        if (code != 0 ||result==null) //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        } else {
            // The elements come from the "TR_LIST" array; for example, {"TR_LIST":[{..},{..}]}
            // gives two ExamReportInfo entries.
            List<ExamReportInfo> mList = JSON.parseArray(JSON.parseObject(result).getString("TR_LIST"), ExamReportInfo.class);
            callback.onResult(0, msg, mList);
        }


    }
}
