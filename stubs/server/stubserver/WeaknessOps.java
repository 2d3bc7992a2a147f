// Replacement server, weak points (/weakness 170001..170008) and the textbook, grade/subject and chapter lists
// (/baseInfo 180001..180003). Data: the "weaknesses" table (one row per weak point a user recorded; its photos are
// the upload server's paths), "solutions", "solutionContents", "weakTests", "textbooks", "chapters", and the stored
// grades and subjects.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WeaknessOps {

    private WeaknessOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/weakness", 170001, WeaknessOps::weakList);
        ReplacementServer.op("/edu_app/weakness", 170002, WeaknessOps::tests);
        ReplacementServer.op("/edu_app/weakness", 170004, WeaknessOps::pictures);
        ReplacementServer.op("/edu_app/weakness", 170005, WeaknessOps::addWeak);
        ReplacementServer.op("/edu_app/weakness", 170006, WeaknessOps::solutions);
        ReplacementServer.op("/edu_app/weakness", 170007, WeaknessOps::contents);
        ReplacementServer.op("/edu_app/weakness", 170008, WeaknessOps::surfaces);
        ReplacementServer.op("/edu_app/baseInfo", 180001, WeaknessOps::textbooks);
        ReplacementServer.op("/edu_app/baseInfo", 180003, WeaknessOps::chapters);
    }

    /** The user's weak points, newest first. */
    private static List<JSONObject> weakOf(Store s, long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : s.weaknesses) {
            if (w.getLongValue("user_id") == userId) {
                list.add(0, w);
            }
        }
        return list;
    }

    /** 170001: con {userId, page, pageSize} → {LIST:[WeaknessList{daytime, testlist[Weakness]}]}: a page of the
     *  user's weak points, newest first, grouped by the day they were recorded. */
    static JSONObject weakList(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (JSONObject w : ReplacementServer.page(weakOf(s, userId), con)) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(w.getLongValue("create_time")));
            days.computeIfAbsent(day, k -> new ArrayList<>()).add(ReplacementServer.pick(w, "analysis_comments",
                    "analysis_id", "analysis_state", "analysis_type", "create_time", "record_id", "subject_id",
                    "subject_name", "weak_content"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
            JSONObject group = ReplacementServer.with("daytime", e.getKey());
            group.put("testlist", e.getValue());
            list.add(group);
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 170005: con {userId, zone (textbook), grade, subjectId, weakname, weakdescript, weakType 1 photo / 2 typed,
     *  weakimgUrl [{resType, resUrl}]} → {weakid}. A typed one needs a grade, subject and textbook that exist. */
    static JSONObject addWeak(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        String name = con.getString("weakname");
        if (name == null || name.isEmpty()) {
            throw new ReplacementServer.Fail("弱点名称不能为空");
        }
        JSONObject subject = null;
        if (con.getIntValue("weakType") == 2) {
            subject = find(s.subjects, "id", con.getLongValue("subjectId"));
            if (find(s.grades, "grade_id", con.getLongValue("grade")) == null || subject == null
                    || find(s.textbooks, "tbv_id", con.getLongValue("zone")) == null) {
                throw new ReplacementServer.Fail("年级、科目或教材不存在");
            }
        }
        long id = 1;
        for (JSONObject w : s.weaknesses) {
            id = Math.max(id, w.getLongValue("record_id") + 1);
        }
        JSONObject w = new JSONObject(true);
        w.put("record_id", id);
        w.put("user_id", userId);
        w.put("analysis_id", id);
        w.put("analysis_type", con.getIntValue("weakType"));
        w.put("analysis_state", 0);
        w.put("analysis_comments", name);
        w.put("weak_content", con.getIntValue("weakType") == 2 ? con.getString("weakdescript") : name);
        w.put("subject_id", subject == null ? 0 : subject.getLongValue("id"));
        w.put("subject_name", subject == null ? "" : subject.getString("subject_name"));
        w.put("grade_id", con.getLongValue("grade"));
        w.put("tbv_id", con.getLongValue("zone"));
        w.put("create_time", System.currentTimeMillis());
        JSONArray images = con.getJSONArray("weakimgUrl");
        w.put("images", images == null ? new JSONArray() : images);
        s.weaknesses.add(w);
        return ReplacementServer.with("weakid", id);
    }

    /** 170004: con {pid (the weak point's analysis_id), ownerType 5} → {LIST:[WeaknessPicture{id, res_type, res_url}]},
     *  the photos stored with that weak point. */
    static JSONObject pictures(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject w = find(s.weaknesses, "analysis_id", con.getLongValue("pid"));
        if (w != null && con.getIntValue("ownerType") == 5) {
            JSONArray images = w.getJSONArray("images");
            for (int i = 0; i < images.size(); i++) {
                JSONObject picture = ReplacementServer.with("id", i + 1);
                picture.put("res_type", images.getJSONObject(i).getIntValue("resType"));
                picture.put("res_url", images.getJSONObject(i).getString("resUrl"));
                list.add(picture);
            }
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 170008: con {userId, page, pageSize} → {CONTENTLIST:[WeaknessSurface{create_time, weak_content, weak_status,
     *  wh_id}]}: the user's weak points as a flat list, newest first. */
    static JSONObject surfaces(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : ReplacementServer.page(weakOf(s, userId), con)) {
            JSONObject item = ReplacementServer.pick(w, "create_time", "weak_content");
            item.put("weak_status", w.getIntValue("analysis_state"));
            item.put("wh_id", w.getLongValue("record_id"));
            list.add(item);
        }
        return ReplacementServer.with("CONTENTLIST", list);
    }

    /** 170006: con {userId, page, pageSize} → {SOLIST:[Solution]}: the user's remediation plans. */
    static JSONObject solutions(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject so : s.solutions) {
            if (so.getLongValue("user_id") == userId) {
                list.add(ReplacementServer.pick(so, "so_descript", "so_id", "so_name", "so_objective", "so_teachname",
                        "so_time"));
            }
        }
        return ReplacementServer.with("SOLIST", ReplacementServer.page(list, con));
    }

    /** 170007: con {userId, soId, page, pageSize} → {CONTENTLIST:[ContentList]}: the items of one of the user's plans. */
    static JSONObject contents(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        JSONObject so = find(s.solutions, "so_id", con.getLongValue("soId"));
        if (so == null || so.getLongValue("user_id") != userId) {
            throw new ReplacementServer.Fail("方案不存在");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.solutionContents) {
            if (c.getLongValue("so_id") == so.getLongValue("so_id")) {
                list.add(ReplacementServer.pick(c, "dst_id", "start_time", "end_time", "con_type", "so_status", "con_id",
                        "con_name", "cw_url"));
            }
        }
        return ReplacementServer.with("CONTENTLIST", ReplacementServer.page(list, con));
    }

    /** 170002: con {diffculty, gradeId, bookVerId, subjectId, chapterId, keyword, page, pageSize} → {LIST:[WeaknessTestList
     *  {duration, id, paper_name, question_sum}]}: the test papers matching every filter given (0 or -1 = any). */
    static JSONObject tests(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        String keyword = con.getString("keyword");
        for (JSONObject t : s.weakTests) {
            if (matches(t, "diffculty", con.getLongValue("diffculty")) && matches(t, "grade_id", con.getLongValue("gradeId"))
                    && matches(t, "subject_id", con.getLongValue("subjectId"))
                    && matches(t, "chapter_id", con.getLongValue("chapterId"))
                    && (keyword == null || t.getString("paper_name").contains(keyword))) {
                list.add(ReplacementServer.pick(t, "duration", "id", "paper_name", "question_sum"));
            }
        }
        return ReplacementServer.with("LIST", ReplacementServer.page(list, con));
    }

    private static boolean matches(JSONObject row, String key, long wanted) {
        return wanted <= 0 || row.getLongValue(key) == wanted;
    }

    /** 180001: con {} → {LIST:[Textbook{tbv_id, tbv_name}]}. */
    static JSONObject textbooks(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : s.textbooks) {
            list.add(ReplacementServer.pick(t, "tbv_id", "tbv_name"));
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 180003: con {subjectId, gradeId} → {LIST:[Chapter{tbv_id, tbv_name, chapter_list[{chapter_id, chapter_name}]}]}:
     *  the chapters of that grade and subject, by textbook. */
    static JSONObject chapters(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : s.textbooks) {
            List<JSONObject> chapters = new ArrayList<>();
            for (JSONObject c : s.chapters) {
                if (c.getLongValue("tbv_id") == t.getLongValue("tbv_id")
                        && c.getLongValue("grade_id") == con.getLongValue("gradeId")
                        && c.getLongValue("subject_id") == con.getLongValue("subjectId")) {
                    chapters.add(ReplacementServer.pick(c, "chapter_id", "chapter_name"));
                }
            }
            if (!chapters.isEmpty()) {
                JSONObject item = ReplacementServer.pick(t, "tbv_id", "tbv_name");
                item.put("chapter_list", chapters);
                list.add(item);
            }
        }
        return ReplacementServer.with("LIST", list);
    }

    private static JSONObject find(List<JSONObject> table, String key, long id) {
        for (JSONObject row : table) {
            if (row.getLongValue(key) == id) {
                return row;
            }
        }
        return null;
    }
}
