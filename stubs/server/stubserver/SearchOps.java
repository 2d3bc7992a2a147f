// Replacement-server answers for finding courses: keyword and filtered search, subjects of a grade
// (the grades of the user's school, 100012, are UserOps'),
// course detail, teacher, comments, follow, joining a free course and creating an order.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SearchOps {

    private SearchOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/search", 70001, SearchOps::searchCourses);
        ReplacementServer.op("/edu_app/search", 70002, SearchOps::searchFiltered);
        ReplacementServer.op("/edu_app/user", 100011, SearchOps::subjectsOfGrade);
        ReplacementServer.op("/edu_app/classroom", 50002, SearchOps::courseDetail);
        ReplacementServer.op("/edu_app/classroom", 50003, SearchOps::teacherInfo);
        ReplacementServer.op("/edu_app/evaluate", 60003, SearchOps::comments);
        ReplacementServer.op("/edu_app/account", 130009, SearchOps::followState);
        ReplacementServer.op("/edu_app/account", 130004, SearchOps::follow);
        ReplacementServer.op("/edu_app/classroom", 500017, SearchOps::joinFree);
        ReplacementServer.op("/edu_app/classroom", 50007, SearchOps::createOrder);
    }

    /**
     * 70001: con {searchType 2 all / 1 one-to-one (croom_type 1), keyword (in course or teacher name,
     * "" = any), popularity / evaluation / price (0 no order; 1 most enrolled, best rated, cheapest
     * first; price 2 dearest first), page, pageSize} → {LIST:[SearchInfoDe]}.
     */
    static JSONObject searchCourses(Store s, JSONObject con, JSONObject head) {
        String keyword = con.getString("keyword") == null ? "" : con.getString("keyword");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : s.courses) {
            String teacher = teacherName(s, c);
            if ((con.getIntValue("searchType") != 1 || c.getIntValue("croom_type") == 1)
                    && (c.getString("room_name").contains(keyword) || teacher.contains(keyword))) {
                found.add(c);
            }
        }
        if (con.getIntValue("popularity") > 0) {
            found.sort(Comparator.comparingInt((JSONObject c) -> -s.membersOf(c.getLongValue("cr_id")).size()));
        } else if (con.getIntValue("evaluation") > 0) {
            found.sort(Comparator.comparingDouble((JSONObject c) -> -c.getDoubleValue("star_num")));
        } else if (con.getIntValue("price") > 0) {
            int sign = con.getIntValue("price") == 1 ? 1 : -1;
            found.sort(Comparator.comparingDouble((JSONObject c) -> sign * c.getDoubleValue("room_price")));
        }
        return ReplacementServer.with("LIST", infos(s, ReplacementServer.page(found, con)));
    }

    /**
     * 70002: con {gradeId, subjectId (0 = any), type (1 one-to-one / 2 class: croom_type), priceMin,
     * priceMax (0 = no upper bound), page, pageSize} → {SEARCH_LIST:[SearchInfoDe]}.
     */
    static JSONObject searchFiltered(Store s, JSONObject con, JSONObject head) {
        float max = con.getFloatValue("priceMax");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : s.courses) {
            float price = c.getFloatValue("room_price");
            if (matches(con, "gradeId", c, "grade_id") && matches(con, "subjectId", c, "subid")
                    && matches(con, "type", c, "croom_type")
                    && price >= con.getFloatValue("priceMin") && (max <= 0 || price <= max)) {
                found.add(c);
            }
        }
        return ReplacementServer.with("SEARCH_LIST", infos(s, ReplacementServer.page(found, con)));
    }

    private static boolean matches(JSONObject con, String key, JSONObject course, String field) {
        return con.getIntValue(key) == 0 || con.getIntValue(key) == course.getIntValue(field);
    }

    private static List<JSONObject> infos(Store s, List<JSONObject> courses) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : courses) {
            JSONObject item = ReplacementServer.pick(c, "course_type", "cr_id", "croom_type", "room_price",
                    "star_num", "subid", "teacher_id");
            item.put("cr_name", c.getString("room_name"));
            item.put("is_online", c.getIntValue("croom_type") == 2 ? 1 : 0);
            JSONObject teacher = s.user(c.getLongValue("teacher_id"));
            item.put("img_url", teacher == null ? "" : teacher.getString("head_url"));
            item.put("teacher_name", teacherName(s, c));
            item.put("school_age", teacher == null ? 0 : teacher.getIntValue("school_age"));
            list.add(item);
        }
        return list;
    }

    private static String teacherName(Store s, JSONObject course) {
        JSONObject teacher = s.user(course.getLongValue("teacher_id"));
        return teacher == null ? "" : teacher.getString("real_name");
    }

    /** 100011: con {gradeId} → {List:[SubjectInfo]}, the subjects that courses of the grade teach. */
    static JSONObject subjectsOfGrade(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject subject : s.subjects) {
            for (JSONObject c : s.courses) {
                if (c.getIntValue("grade_id") == con.getIntValue("gradeId")
                        && c.getIntValue("subid") == subject.getIntValue("id")) {
                    list.add(subject);
                    break;
                }
            }
        }
        return ReplacementServer.with("List", list);
    }

    /** 50002: con {userId, crId} → MyCourseDetail; list: the course's weekly lessons at their coming start, soonest first. */
    static JSONObject courseDetail(Store s, JSONObject con, JSONObject head) {
        JSONObject c = requireCourse(s, con.getLongValue("crId"));
        JSONObject reply = ReplacementServer.pick(c, "course_type", "cr_id", "room_name", "room_price", "star_num",
                "subid", "total_period", "duration");
        reply.put("user_id", c.getLongValue("teacher_id"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject lesson : s.lessonsOf(c.getLongValue("cr_id"))) {
            JSONObject item = ReplacementServer.pick(lesson, "period_num", "period_name");
            item.put("start_time", HomeOps.nextStart(lesson));
            item.put("over_time", item.getLongValue("start_time") + c.getLongValue("duration") * 60000);
            list.add(item);
        }
        list.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("start_time")));
        reply.put("list", list);
        return reply;
    }

    /** 50003: con {teacherId, crId} → TeacherInfo; student_num counts the students of the teacher's courses. */
    static JSONObject teacherInfo(Store s, JSONObject con, JSONObject head) {
        JSONObject t = ReplacementServer.requireUser(s, con.getLongValue("teacherId"));
        JSONObject reply = ReplacementServer.pick(t, "real_name", "sex", "head_url", "school_id", "degree_txt");
        reply.put("teacher_id", t.getLongValue("user_id"));
        int students = 0;
        for (JSONObject c : s.courses) {
            if (c.getLongValue("teacher_id") == t.getLongValue("user_id")) {
                students += s.membersOf(c.getLongValue("cr_id")).size();
            }
        }
        reply.put("student_num", students);
        return reply;
    }

    /** 60003: con {crId, type 0 all / 1 good (4+ stars) / 2 middle (3) / 3 poor (under 3), page, pageSize} → {COMPARESLIST}. */
    static JSONObject comments(Store s, JSONObject con, JSONObject head) {
        int type = con.getIntValue("type");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : s.comments) {
            float star = e.getFloatValue("star_num");
            if (e.getLongValue("cr_id") == con.getLongValue("crId") && (type == 0 || (type == 1 && star >= 4)
                    || (type == 2 && star >= 3 && star < 4) || (type == 3 && star < 3))) {
                JSONObject item = ReplacementServer.pick(e, "user_id", "content_txt", "star_num", "ev_id", "add_time");
                JSONObject u = s.user(e.getLongValue("user_id"));
                item.put("real_name", u == null ? "" : u.getString("real_name"));
                item.put("head_url", u == null ? "" : u.getString("head_url"));
                found.add(item);
            }
        }
        return ReplacementServer.with("COMPARESLIST", ReplacementServer.page(found, con));
    }

    /** 130009: con {userId, crId} → {TYPE: 1 when the user follows the course, else 0}. */
    static JSONObject followState(Store s, JSONObject con, JSONObject head) {
        return ReplacementServer.with("TYPE", s.attention(con.getLongValue("userId"), 1, con.getLongValue("crId")) == null ? 0 : 1);
    }

    /** 130004: con {userId, type 1 follow / 2 cancel, attType 1 course / 2 teacher / 3 institution, attentionId} → {}. */
    static JSONObject follow(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        int attType = con.getIntValue("attType");
        long id = con.getLongValue("attentionId");
        JSONObject row = s.attention(userId, attType, id);
        if (con.getIntValue("type") == 1) {
            if (row != null) {
                throw new ReplacementServer.Fail("已经关注");
            }
            if (attType == 1) {
                requireCourse(s, id);
            }
            row = new JSONObject(true);
            row.put("user_id", userId);
            row.put("att_type", attType);
            row.put("attention_id", id);
            s.follows.add(row);
        } else {
            if (row == null) {
                throw new ReplacementServer.Fail("没有关注");
            }
            s.follows.remove(row);
        }
        return new JSONObject();
    }

    /** 500017: con {crId, userId, orderNum, type} → {}: enrols the user in a free course. */
    static JSONObject joinFree(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        JSONObject c = requireCourse(s, con.getLongValue("crId"));
        if (c.getDoubleValue("room_price") > 0) {
            throw new ReplacementServer.Fail("该课程不是免费课程");
        }
        if (s.coursesOf(userId).contains(c)) {
            throw new ReplacementServer.Fail("已经加入该课程");
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", userId);
        row.put("cr_id", c.getLongValue("cr_id"));
        s.enrolments.add(row);
        return new JSONObject();
    }

    /**
     * 50007: con PayParameter {userId, crId, orderMoney, croomType, startTime, endTime, sunDay, classDay,
     * totalPeriod} → PayInfo. The order is stored unpaid; only the payment service could mark it paid.
     */
    static JSONObject createOrder(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        JSONObject c = requireCourse(s, con.getLongValue("crId"));
        long orderId = 4000L + s.orders.size() + 1;
        for (JSONObject o : s.orders) {
            orderId = Math.max(orderId, o.getLongValue("orderid") + 1);
        }
        int periods = con.getIntValue("totalPeriod");
        JSONObject order = new JSONObject(true);
        order.put("orderid", orderId);
        order.put("user_id", userId);
        order.put("cr_id", c.getLongValue("cr_id"));
        order.put("order_num", 20240000000L + orderId);
        order.put("order_status", 0);
        order.put("order_time", System.currentTimeMillis());
        order.put("order_money", c.getDoubleValue("room_price"));
        order.put("each_money", periods == 0 ? 0 : c.getDoubleValue("room_price") / periods);
        order.put("period_num", periods);
        order.put("current_period", 0);
        s.orders.add(order);
        JSONObject info = ReplacementServer.pick(order, "order_num", "order_money");
        info.put("order_id", orderId);
        info.put("order_name", c.getString("room_name"));
        info.put("order_desc", c.getString("room_name") + " " + periods + "课时");
        return info;
    }

    private static JSONObject requireCourse(Store s, long crId) {
        JSONObject c = s.course(crId);
        if (c == null) {
            throw new ReplacementServer.Fail("课堂不存在");
        }
        return c;
    }
}
