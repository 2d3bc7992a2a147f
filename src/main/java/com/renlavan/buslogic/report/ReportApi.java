/*
 * Issues four report requests under the "/report" base path. Each request posts only the user id,
 * with its own request code (80001 to 80004) and its own callback class that shapes the reply.
 * Work and course replies both become lists read from "CR_LIST", exam replies a list from
 * "TR_LIST", and the total report a single object.
 */
package com.renlavan.buslogic.report;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class ReportApi extends BaseApi implements ReportService {

    private static ReportApi instance = null;

    protected ReportApi() {
        super("/report");
    }

    /**
     * Creates the shared instance lazily; later calls return the same one.
     */
    public static ReportService getInstance() {
        if (instance == null) {
            instance = new ReportApi();
        }
        return instance;
    }

    @Override
    public void getWorkReport(long userid, ResultCallback callback) {

        Params params = new MapParams();
        params.putLong("userId",userid);
        postJson(80001, params, new WorkReportCallback(this, callback));
    }

    @Override
    public void getCourseReport(long userid, ResultCallback callback) {

        Params params = new MapParams();
        params.putLong("userId",userid);
        postJson(80002, params, new CourseReportCallback(this, callback));

    }

    @Override
    public void getExamReport(long userid, ResultCallback callback) {

        Params params = new MapParams();
        params.putLong("userId",userid);
        postJson(80003, params, new ExamReportCallback(this, callback));

    }

    @Override
    public void getTotalReport(long userid, ResultCallback callback) {
        Params params = new MapParams();
        params.putLong("userId",userid);
        postJson(80004, params, new TotalReportCallback(this, callback));

    }
}
