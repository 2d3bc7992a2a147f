/*
 * Builds classroom requests: each method packs its arguments into a MapParams and posts them with
 * a fixed request code and a callback that parses the reply for the caller's listener. One lazily
 * created instance is exposed through the PayService interface. Two pieces of state are shared
 * with the callbacks: the static groupTable, which MyCoursesCallback binds before replacing the
 * course table, and fetchingMembers, which switches ClassMembersCallback from reporting to saving.
 * listClassMembers is not declared by PayService and is reached through the concrete class, as
 * MyCoursesCallback does.
 */
package com.renlavan.buslogic.classroom;

import com.renlavan.buslogic.bean.PayParameter;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.db.MycourseDao;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class ClassroomApi extends BaseApi implements PayService {
    protected ClassroomApi() {
        super("/classroom");
    }

    /**
     * Static course-table DAO, assigned by MyCoursesCallback when it stores a class-type 3 list.
     */
    static MycourseDao groupTable;
    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * constructor is protected, so this is the usual way to get one.
     */
    public static PayService getInstance() {
        if (instance == null) {
            instance = new ClassroomApi();
        }
        return instance;
    }

    @Override
    public void joinFreeCourse(int crId, int userId, ResultCallback listener) {
        // Joining a free course goes through the order-creation request with an empty order number
        // and type 0, and CreateOrderCallback passes the raw reply string through.
        Params params = new MapParams();
        params.putInt("crId", crId);
        params.putInt("userId", userId);
        params.putString("orderNum", "");
        params.putInt("type", 0);
        postJson(500017, params, new CreateOrderCallback(this, listener));
    }

    @Override
    public void deleteOrder(int orderId, ResultCallback listener) {
        Params params = new MapParams();
        params.putInt("orderId", orderId);
        postJson(500015,params,new DeleteOrderCallback(this, listener));
    }

    /**
     * 我的课堂详情列表
     */
    @Override
    public void listCourses(long userId, int page, int pageSize, int classType, final ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        params.putInt("classType", classType);
        // classType is handed to the callback, which stores the list and fetches members only when
        // it is 3.
        postJson(50001, params, new MyCoursesCallback(this, listener, classType));
    }

    /**
     * 查询课堂成员组
     * */
    public void listClassMembers(long crId, int pageNow, int pageSize, final ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("crId", crId);
        params.putInt("page", pageNow);
        params.putInt("pageSize", pageSize);
        // The callback either reports or saves the member list, depending on fetchingMembers at
        // the moment the reply is handled.
        postJson(500011, params, new ClassMembersCallback(this, listener));
    }

    @Override
    public void listCourseWares(long userId, long crId, final long page, long pageSize, final ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putLong("crId", crId);
        params.putLong("page", page);
        params.putLong("pageSize", pageSize);
        postJson(50008, params, new CourseWareCallback(this, listener));
    }
    /**
     * 我的课堂详情
     * */
    @Override
    public void getCourseDetail(long userId, long crId, ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putLong("crId", crId);
        postJson(50002, params, new CourseDetailCallback(this, listener));
    }
    /**
     * 支付
     * */
    @Override
    public void submitPay(PayParameter pay, ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", pay.getUserId());
        params.putLong("crId", pay.getCrId());
        params.putFloat("orderMoney", pay.getOrderMoney());
        params.putInt("croomType", pay.getCroomType());
        params.putLong("startTime", pay.getStartTime());
        params.putLong("endTime", pay.getEndTime());
        params.putString("sunDay", pay.getSunDay());
        params.putLong("classDay", pay.getClassDay());
        params.putInt("totalPeriod", pay.getTotalPeriod());
        // PayOrderCallback parses the reply into a PayInfo for the listener.
        postObject(50007, pay, new PayOrderCallback(this, listener));

    }

    @Override
    public void listPromoted(int crId, ResultCallback listener) {
        Params params = new MapParams();
        params.putInt("crId", crId);
        postJson(500016, params, new PromoteListCallback(this, listener));
    }

    /**
     * 老师信息查询
     * */
    @Override
    public void getTeacherInfo(long teacherId, long crId, ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("teacherId", teacherId);
        params.putLong("crId", crId);
        postJson(50003, params, new TeacherInfoCallback(this,listener));
    }
    /**
     * 上课周期
     * */
    @Override
    public void getWeekSchedule(long userId, long classWeek, ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        // The classWeek argument is sent under the key week.
        params.putLong("week", classWeek);
        postJson(50004,params, new WeekScheduleCallback(this,listener));
    }

    @Override
    public void getCourseIntro(long userId, long crId, ResultCallback listener) {
        Params params = new MapParams();
        params.putLong("userId", userId);
        params.putLong("crId", crId);
        postJson(500010, params, new MyCourseIntroCallback(this, listener));
    }

    /**
     * Holds the single instance once getInstance has run.
     */
    private static ClassroomApi instance = null;
    /**
     * While true, member replies are written to the class-member table instead of reaching the
     * listener.
     */
    boolean fetchingMembers = false;
}
