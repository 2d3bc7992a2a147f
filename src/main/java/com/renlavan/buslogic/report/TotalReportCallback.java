/*
 * Turns a total-report reply into one TotalReportInfo object rather than a list. Either a non-zero
 * code or a null body forwards -1 with the raw reply.
 */
package com.renlavan.buslogic.report;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.TotalReportInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class TotalReportCallback implements com.renlavan.data.net.ResultCallback {

    final ReportApi service;
    private final ResultCallback callback;

    TotalReportCallback(ReportApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {


        if (code != 0 ||result==null) //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        } else {
            JSON.parseObject(result).getString(result);
            // The whole reply object is mapped onto TotalReportInfo, so its top-level field names
            // must match the bean's properties.
            TotalReportInfo info = JSON.parseObject(result, TotalReportInfo.class);
            callback.onResult(0, msg, info);
        }
    }
}
