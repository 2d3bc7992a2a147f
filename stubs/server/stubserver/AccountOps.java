// Replacement server answers for orders, favourites and lesson evaluations (the app's /account,
// /evaluate and the order/intro parts of /classroom), computed from the Store tables.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AccountOps {

    private AccountOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/account", 130002, AccountOps::orderList);
        ReplacementServer.op("/edu_app/account", 130003, AccountOps::orderDetail);
        ReplacementServer.op("/edu_app/classroom", 500015, AccountOps::deleteOrder);
        ReplacementServer.op("/edu_app/account", 130005, AccountOps::attentionList);
        ReplacementServer.op("/edu_app/account", 130004, AccountOps::attention);
        ReplacementServer.op("/edu_app/evaluate", 60001, AccountOps::evaluationList);
        ReplacementServer.op("/edu_app/classroom", 500010, AccountOps::courseIntro);
        ReplacementServer.op("/edu_app/evaluate", 60002, AccountOps::publishEvaluation);
    }

    // ---- orders ----

    /** 130002 order list: con {userId, page, pageSize} → {ORDERLIST:[OrderInfo]}, newest first. */
    static JSONObject orderList(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : s.orders) {
            if (o.getLongValue("user_id") == userId) {
                mine.add(0, o);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : ReplacementServer.page(mine, con)) {
            JSONObject item = ReplacementServer.pick(o, "current_period", "order_money", "order_num", "order_status",
                    "order_time", "orderid", "period_num");
            JSONObject course = s.course(o.getLongValue("cr_id"));
            item.put("order_name", course.getString("room_name"));
            putTeacher(s, item, course);
            item.put("order_url", item.remove("thumb_url"));
            list.add(item);
        }
        return ReplacementServer.with("ORDERLIST", list);
    }

    /** 130003 order detail: con {userId, orderId} → {ORDERDETAIL:OrderDetail}. */
    static JSONObject orderDetail(Store s, JSONObject con, JSONObject head) {
        JSONObject o = order(s, con.getLongValue("userId"), con.getLongValue("orderId"));
        JSONObject item = ReplacementServer.pick(o, "current_period", "each_money", "order_money", "order_num",
                "order_status", "order_time", "orderid", "period_num");
        JSONObject course = s.course(o.getLongValue("cr_id"));
        item.put("room_name", course.getString("room_name"));
        putTeacher(s, item, course);
        item.put("order_url", item.remove("thumb_url"));
        return ReplacementServer.with("ORDERDETAIL", item);
    }

    /** 500015 delete order: con {orderId}, the order of the user in head.userId → {}. */
    static JSONObject deleteOrder(Store s, JSONObject con, JSONObject head) {
        s.orders.remove(order(s, head.getLongValue("userId"), con.getLongValue("orderId")));
        return new JSONObject();
    }

    private static JSONObject order(Store s, long userId, long orderId) {
        for (JSONObject o : s.orders) {
            if (o.getLongValue("orderid") == orderId && o.getLongValue("user_id") == userId) {
                return o;
            }
        }
        throw new ReplacementServer.Fail("订单不存在");
    }

    // ---- favourites ----

    /** 130005 favourites: con {page, pageSize, userId, attType 1 course / 2 teacher / 3 institution} → {ATTENTIONLIST:[AttentionInfo]}. */
    static JSONObject attentionList(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        int attType = con.getIntValue("attType");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject f : s.follows) {
            if (f.getLongValue("user_id") == userId && f.getIntValue("att_type") == attType) {
                found.add(f);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : ReplacementServer.page(found, con)) {
            list.add(attentionInfo(s, attType, f.getLongValue("attention_id")));
        }
        return ReplacementServer.with("ATTENTIONLIST", list);
    }

    private static JSONObject attentionInfo(Store s, int attType, long id) {
        JSONObject item = new JSONObject(true);
        item.put("attentionid", id);
        if (attType == 1) {
            JSONObject course = s.course(id);
            putTeacher(s, item, course);
            item.put("att_url", item.remove("thumb_url"));
            item.put("att_title", course.getString("room_name"));
            item.put("att_tro", item.remove("real_name"));
            item.put("att_score", course.getFloatValue("star_num"));
            item.put("cr_id", id);
        } else if (attType == 2) {
            JSONObject teacher = s.user(id);
            item.put("att_url", teacher.getString("head_url"));
            item.put("att_title", teacher.getString("real_name"));
            item.put("att_tro", teacher.getString("school_name"));
            long crId = 0;
            float stars = 0;
            int n = 0;
            for (JSONObject c : s.courses) {
                if (c.getLongValue("teacher_id") == id) {
                    crId = crId == 0 ? c.getLongValue("cr_id") : crId;
                    stars += c.getFloatValue("star_num");
                    n++;
                }
            }
            item.put("att_score", n == 0 ? 0 : stars / n);
            item.put("teacher_id", id);
            item.put("cr_id", crId);
        } else {
            JSONObject inst = institution(s, id);
            item.put("att_url", inst.getString("logo_url"));
            item.put("att_title", inst.getString("name"));
            item.put("att_tro", inst.getString("intro"));
            item.put("att_score", inst.getFloatValue("score"));
        }
        return item;
    }

    /** 130004 follow (type 1) or cancel (type 2): con {userId, type, attType, attentionId} → {}. */
    static JSONObject attention(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        int attType = con.getIntValue("attType");
        long id = con.getLongValue("attentionId");
        JSONObject existing = null;
        for (JSONObject f : s.follows) {
            if (f.getLongValue("user_id") == userId && f.getIntValue("att_type") == attType
                    && f.getLongValue("attention_id") == id) {
                existing = f;
            }
        }
        int type = con.getIntValue("type");
        if (type == 1) {
            boolean exists = attType == 1 ? s.course(id) != null
                    : attType == 2 ? s.user(id) != null && s.user(id).getIntValue("role") == 1
                    : attType == 3 && institution(s, id) != null;
            if (!exists) {
                throw new ReplacementServer.Fail("关注对象不存在");
            }
            if (existing == null) {
                JSONObject f = new JSONObject(true);
                f.put("user_id", userId);
                f.put("att_type", attType);
                f.put("attention_id", id);
                s.follows.add(f);
            }
        } else if (type == 2) {
            if (existing == null) {
                throw new ReplacementServer.Fail("尚未关注");
            }
            s.follows.remove(existing);
        } else {
            throw new ReplacementServer.Fail("unknown type " + type);
        }
        return new JSONObject();
    }

    private static JSONObject institution(Store s, long id) {
        for (JSONObject i : s.institutions) {
            if (i.getLongValue("inst_id") == id) {
                return i;
            }
        }
        return null;
    }

    // ---- lesson evaluations ----

    /** 60001 lessons to evaluate and evaluated: con {userId, page, pageSize} → {SASSESSLIST:[CompareInfo]}. */
    static JSONObject evaluationList(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject e : s.lessonEvaluations) {
            if (e.getLongValue("user_id") == userId) {
                mine.add(e);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : ReplacementServer.page(mine, con)) {
            JSONObject item = ReplacementServer.pick(e, "ev_id", "cr_id", "period_num", "type", "ce_type", "stength",
                    "attitude", "feedback_speed", "content_txt", "add_time");
            JSONObject course = s.course(e.getLongValue("cr_id"));
            item.put("room_name", course.getString("room_name"));
            item.put("room_describle", course.getString("room_describle"));
            putTeacher(s, item, course);
            list.add(item);
        }
        return ReplacementServer.with("SASSESSLIST", list);
    }

    /** 500010 course intro: con {userId, crId} → MyCourseIntro (periodlist empty: courseware is not kept here). */
    static JSONObject courseIntro(Store s, JSONObject con, JSONObject head) {
        JSONObject course = s.course(con.getLongValue("crId"));
        if (course == null) {
            throw new ReplacementServer.Fail("课堂不存在");
        }
        JSONObject item = ReplacementServer.pick(course, "cr_id", "room_name", "room_describle", "room_price",
                "total_period");
        item.put("period_num", course.getIntValue("current_period"));
        item.put("is_online", 1);
        putTeacher(s, item, course);
        item.put("periodlist", new ArrayList<>());
        return item;
    }

    /** 60002 evaluate a lesson: con {userId, crId, contentTxt, addTime, crType, stength, attitude, fbSpeed, tpnum, Id} → {};
     *  Id 0 (the class room's quick one, no text) evaluates the lesson of period tpnum. */
    static JSONObject publishEvaluation(Store s, JSONObject con, JSONObject head) {
        long userId = con.getLongValue("userId");
        JSONObject e = null;
        for (JSONObject row : s.lessonEvaluations) {
            // Id 0 is the class room's quick evaluation: the lesson is the period given as tpnum.
            if ((row.getLongValue("ev_id") == con.getLongValue("Id")
                    || con.getLongValue("Id") == 0 && row.getIntValue("period_num") == con.getIntValue("tpnum"))
                    && row.getLongValue("user_id") == userId
                    && row.getLongValue("cr_id") == con.getLongValue("crId")) {
                e = row;
            }
        }
        if (e == null) {
            throw new ReplacementServer.Fail("没有这节课的评价");
        }
        if (e.getIntValue("type") != 0) {
            throw new ReplacementServer.Fail("这节课已评价");
        }
        String text = con.getString("contentTxt");
        if ((text == null || text.trim().isEmpty()) && con.getLongValue("Id") != 0) {
            throw new ReplacementServer.Fail("评论内容不能为空");
        }
        e.put("type", 1);
        e.put("ce_type", con.getIntValue("crType"));
        e.put("stength", con.getIntValue("stength"));
        e.put("attitude", con.getIntValue("attitude"));
        e.put("feedback_speed", con.getIntValue("fbSpeed"));
        e.put("content_txt", text);
        e.put("add_time", con.getLongValue("addTime"));
        return new JSONObject();
    }

    /** Puts the course's teacher as real_name / thumb_url / teacher_id. */
    private static void putTeacher(Store s, JSONObject item, JSONObject course) {
        JSONObject teacher = s.user(course.getLongValue("teacher_id"));
        item.put("teacher_id", course.getLongValue("teacher_id"));
        item.put("real_name", teacher == null ? "" : teacher.getString("real_name"));
        item.put("thumb_url", teacher == null ? "" : teacher.getString("head_url"));
    }
}
