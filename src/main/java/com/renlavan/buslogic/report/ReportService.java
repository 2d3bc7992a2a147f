/*
 * Contract for four per-user report queries, each answered through the supplied callback rather
 * than a return value.
 */
package com.renlavan.buslogic.report;

import com.renlavan.buslogic.callback.ResultCallback;

public interface ReportService {

    public void getWorkReport(long userid, ResultCallback callback);

    public void getCourseReport(long userid, ResultCallback callback);

    public void getExamReport(long userid, ResultCallback callback);

    public void getTotalReport(long userid, ResultCallback callback);

}
