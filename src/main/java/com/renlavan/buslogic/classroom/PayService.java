package com.renlavan.buslogic.classroom;

import com.renlavan.buslogic.bean.PayParameter;
import com.renlavan.buslogic.callback.ResultCallback;

/**
 * The classroom requests: course lists and details, courseware, teachers, timetables, joining a
 * free course and orders; each call reports its outcome only through the supplied callback, so
 * callers must not expect a return value.
 */
public interface PayService {
    void listCourses(long userId, int page, int pageSize, int classType, ResultCallback callback);
    void getCourseDetail(long userId, long crId, ResultCallback callback);
    void listCourseWares(long userId, long crId, long page, long pageSize, ResultCallback callback);
    void listPromoted(int crId, ResultCallback callback);
    void getTeacherInfo(long teacherId, long crId, ResultCallback callback);
    void getWeekSchedule(long userId, long classWeek, ResultCallback callback);
    void getCourseIntro(long userId, long crId, ResultCallback callback);
    void joinFreeCourse(int crId, int userId, ResultCallback callback);
    void deleteOrder(int orderId, ResultCallback callback);
    void submitPay(PayParameter parameter, ResultCallback callback);
}
