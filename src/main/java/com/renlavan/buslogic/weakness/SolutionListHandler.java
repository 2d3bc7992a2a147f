/*
 * Converts the reply to a solution-list request into typed results. Result code 0 with data parses
 * the SOLIST string of the JSON object into Solution objects and reports 0; any failure code or
 * null data is reported as -1 with the raw data and message.
 */
package com.renlavan.buslogic.weakness;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.bean.Solution;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class SolutionListHandler implements ResultCallback {

    final WeaknessApiImpl api;

    private final com.renlavan.buslogic.callback.ResultCallback callback;

    SolutionListHandler(WeaknessApiImpl api, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, String message, String data) {

        if (resultCode == 0 && data != null) {
            JSONObject o = JSON.parseObject(data);

            List<Solution> solutions = JSON.parseArray(o.getString("SOLIST"), Solution.class);
            callback.onResult(0, message, solutions);
        } else {
            callback.onResult(-1, message, data);
        }

    }
}
