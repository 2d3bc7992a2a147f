// Replacement server, /report (request codes 80001..80004): the learning reports, computed from the stored
// homework marks, classroom marks and exam scores of the courses the user is enrolled in.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ReportOps {

    private ReportOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/report", 80001, ReportOps::workReport);
        ReplacementServer.op("/edu_app/report", 80002, ReportOps::courseReport);
        ReplacementServer.op("/edu_app/report", 80003, ReportOps::examReport);
        ReplacementServer.op("/edu_app/report", 80004, ReportOps::totalReport);
    }

    /** 80001 homework report: con {userId} → {CR_LIST:[WorkInfo{cr_name, img_url, period_list[WorkDetail]}]}, per course. */
    static JSONObject workReport(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.coursesOf(userId)) {
            List<JSONObject> periods = new ArrayList<>();
            for (JSONObject w : rows(s.homework, userId, c)) {
                if (w.getIntValue("status") == 0) {
                    continue;
                }
                JSONObject item = ReplacementServer.pick(w, "files", "period_id", "period_name", "period_num", "sa_id",
                        "star_num", "type");
                item.put("teacher_id", c.getLongValue("teacher_id"));
                periods.add(item);
            }
            if (!periods.isEmpty()) {
                JSONObject teacher = s.user(c.getLongValue("teacher_id"));
                JSONObject work = ReplacementServer.with("cr_name", c.getString("room_name"));
                work.put("img_url", teacher == null ? "" : teacher.getString("head_url"));
                work.put("period_list", periods);
                list.add(work);
            }
        }
        return ReplacementServer.with("CR_LIST", list);
    }

    /** 80002 classroom report: con {userId} → {CR_LIST:[{cr_id, cr_name, crr_list[{crr_name, user_num, avg_num}]}]}:
     *  per marked item the user's mark and the average mark of everyone marked on it in that course. */
    static JSONObject courseReport(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.coursesOf(userId)) {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject m : rows(s.courseMarks, userId, c)) {
                double sum = 0;
                int n = 0;
                for (JSONObject o : s.courseMarks) {
                    if (o.getLongValue("cr_id") == c.getLongValue("cr_id") && o.getString("crr_name").equals(m.getString("crr_name"))) {
                        sum += o.getDoubleValue("score");
                        n++;
                    }
                }
                JSONObject item = ReplacementServer.with("crr_name", m.getString("crr_name"));
                item.put("user_num", m.getDoubleValue("score"));
                item.put("avg_num", sum / n);
                items.add(item);
            }
            if (!items.isEmpty()) {
                JSONObject report = course(c);
                report.put("crr_list", items);
                list.add(report);
            }
        }
        return ReplacementServer.with("CR_LIST", list);
    }

    /** 80003 exam report: con {userId} → {TR_LIST:[{cr_id, cr_name, cr_list[{test_score, test_time}]}]}, tests by time. */
    static JSONObject examReport(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.coursesOf(userId)) {
            List<JSONObject> tests = new ArrayList<>();
            for (JSONObject e : rows(s.examScores, userId, c)) {
                JSONObject test = ReplacementServer.with("test_score", e.getDoubleValue("score"));
                test.put("test_time", e.getLongValue("test_time"));
                tests.add(test);
            }
            tests.sort((a, b) -> Long.compare(a.getLongValue("test_time"), b.getLongValue("test_time")));
            if (!tests.isEmpty()) {
                JSONObject report = course(c);
                report.put("cr_list", tests);
                list.add(report);
            }
        }
        return ReplacementServer.with("TR_LIST", list);
    }

    /** 80004 total report: con {userId} → {analysis, sr_list[{all_avg, cr_id, cr_name, user_avg}]}: per course the
     *  user's mean exam score against everyone's, and a sentence on each. */
    static JSONObject totalReport(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        StringBuilder analysis = new StringBuilder();
        for (JSONObject c : s.coursesOf(userId)) {
            List<JSONObject> own = rows(s.examScores, userId, c);
            if (own.isEmpty()) {
                continue;
            }
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject e : s.examScores) {
                if (e.getLongValue("cr_id") == c.getLongValue("cr_id")) {
                    all.add(e);
                }
            }
            double userAvg = round(mean(own)), allAvg = round(mean(all));
            JSONObject item = course(c);
            item.put("user_avg", userAvg);
            item.put("all_avg", allAvg);
            list.add(item);
            analysis.append(c.getString("room_name")).append("：你的平均分").append(userAvg)
                    .append(userAvg > allAvg ? "，高于" : userAvg < allAvg ? "，低于" : "，等于")
                    .append("全体平均分").append(allAvg).append("。");
        }
        JSONObject reply = ReplacementServer.with("analysis", analysis.toString());
        reply.put("sr_list", list);
        return reply;
    }

    /** The rows of a table that belong to the user and the course. */
    private static List<JSONObject> rows(List<JSONObject> table, long userId, JSONObject course) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : table) {
            if (r.getLongValue("user_id") == userId && r.getLongValue("cr_id") == course.getLongValue("cr_id")) {
                list.add(r);
            }
        }
        return list;
    }

    private static JSONObject course(JSONObject c) {
        JSONObject out = ReplacementServer.with("cr_id", c.getLongValue("cr_id"));
        out.put("cr_name", c.getString("room_name"));
        return out;
    }

    private static double mean(List<JSONObject> scores) {
        double sum = 0;
        for (JSONObject e : scores) {
            sum += e.getDoubleValue("score");
        }
        return sum / scores.size();
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
