// Replacement server, homework and quizzes: the user's homework (/work 30001 list, 30002 mark done, 30004 hand in
// the photos) in the "homework" table the reports also read, and the user's quizzes (/test 40001, "tests" table).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class WorkOps {

    private WorkOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/work", 30001, WorkOps::homeworkList);
        ReplacementServer.op("/edu_app/work", 30002, WorkOps::finish);
        ReplacementServer.op("/edu_app/work", 30004, WorkOps::handIn);
        ReplacementServer.op("/edu_app/test", 40001, WorkOps::testList);
    }

    /** 30001 homework list: con {userId, page, pageSize} → {LIST:[MybuyCourse]}, the user's homework, newest first. */
    static JSONObject homeworkList(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : newestFirst(s.homework, userId)) {
            JSONObject item = ReplacementServer.pick(w, "cr_id", "create_time", "files", "paperid", "period_num", "sa_id",
                    "sa_content", "sa_title", "status");
            item.put("sa_type", w.getIntValue("type"));
            course(s, w, item);
            list.add(item);
        }
        return ReplacementServer.with("LIST", ReplacementServer.page(list, con));
    }

    /** 30002 mark done: con {saId} → {}; the homework of the requesting user (head userId) gets status 1. */
    static JSONObject finish(Store s, JSONObject con, JSONObject head) {
        own(s, head.getLongValue("userId"), con.getLongValue("saId")).put("status", 1);
        return new JSONObject();
    }

    /** 30004 hand in: con WorkParam {userId, srId (sa_id), teacherId, periodNum, fileList[{resType, resUrl}]} → {};
     *  the homework gets the pictures as its files and status 1. */
    static JSONObject handIn(Store s, JSONObject con, JSONObject head) {
        JSONObject work = own(s, con.getLongValue("userId"), con.getLongValue("srId"));
        List<JSONObject> files = new ArrayList<>();
        JSONArray sent = con.getJSONArray("fileList");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject f = sent.getJSONObject(i);
            JSONObject pic = ReplacementServer.with("id", files.size() + 1);
            pic.put("res_type", f.getIntValue("resType"));
            pic.put("res_url", f.getString("resUrl"));
            files.add(pic);
        }
        if (files.isEmpty()) {
            throw new ReplacementServer.Fail("请上传作业图片");
        }
        work.put("files", files);
        work.put("status", 1);
        work.put("create_time", System.currentTimeMillis());
        return new JSONObject();
    }

    /** 40001 quiz history: con {userId, page, pageSize} → {LIST:[TestHistory]}, the user's quizzes, newest first. */
    static JSONObject testList(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : newestFirst(s.tests, userId)) {
            JSONObject item = ReplacementServer.pick(t, "create_time", "duration", "paperid", "se_content", "se_status",
                    "se_title", "test_id");
            course(s, t, item);
            list.add(item);
        }
        return ReplacementServer.with("LIST", ReplacementServer.page(list, con));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> table, long userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : table) {
            if (r.getLongValue("user_id") == userId) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("create_time")).reversed());
        return rows;
    }

    /** Puts the course's name (class_name) and teacher (teacher_id) of the row into the item. */
    private static void course(Store s, JSONObject row, JSONObject item) {
        JSONObject c = s.course(row.getLongValue("cr_id"));
        item.put("class_name", c == null ? "" : c.getString("room_name"));
        item.put("teacher_id", c == null ? 0 : c.getLongValue("teacher_id"));
    }

    private static JSONObject own(Store s, long userId, long saId) {
        for (JSONObject w : s.homework) {
            if (w.getLongValue("sa_id") == saId && w.getLongValue("user_id") == userId) {
                return w;
            }
        }
        throw new ReplacementServer.Fail("作业不存在");
    }
}
