/*
 * Declares the base-info requests; each answers only through the callback, never through a return
 * value.
 */
package com.renlavan.buslogic.baseinfo;

import com.renlavan.buslogic.callback.ResultCallback;

public interface BaseInfoService {
    void listChapters(int subjectId, int gradeId, ResultCallback callback);
    void listTextbooks(ResultCallback callback);
    void listGradeSubjects(ResultCallback callback);
}
