// Replacement server, champion tab: the hall (190002), the champion lists by type (190003) and the grade and subject
// choices (180002). Data: the "champions", "papers", "users", "grades" and "subjects" tables; the champion list and the
// ranking paper lookup (190001, 190004) are HomeOps'.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChampionOps {

    private ChampionOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/Champion", 190002, ChampionOps::hall);
        ReplacementServer.op("/edu_app/Champion", 190003, ChampionOps::byType);
        ReplacementServer.op("/edu_app/baseInfo", 180002, ChampionOps::gradeSubjects);
    }

    /**
     * 190002 hall: con {keyword, gradeId, subjectId, time, page, pageSize} → ChamHallInfo {first:[ChamMoreInfo of the
     * user crowned most often among the matching records, with the grade and subject of their latest], list: the page
     * of matching champion records of any type}.
     */
    static JSONObject hall(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> all = HomeOps.championList(s, con);
        Map<Long, List<JSONObject>> byUser = new LinkedHashMap<>();
        for (JSONObject c : all) {
            byUser.computeIfAbsent(c.getLongValue("user_id"), k -> new ArrayList<>()).add(c);
        }
        List<JSONObject> first = new ArrayList<>();
        byUser.values().stream().max(Comparator.comparingInt(List::size)).ifPresent(records -> {
            JSONObject latest = records.stream().max(Comparator.comparingLong(c -> c.getLongValue("create_time"))).get();
            JSONObject more = ReplacementServer.pick(latest, "head_url", "user_name", "grade_name", "subject_name");
            more.put("number_times", records.size());
            first.add(more);
        });
        JSONObject info = ReplacementServer.with("first", first);
        info.put("list", ReplacementServer.page(all, con));
        return info;
    }

    /** 190003 champions by type: con {type, gradeId, subjectId, page, pageSize} → {LIST:[ChampionInfo]}, as 190001. */
    static JSONObject byType(Store s, JSONObject con, JSONObject head) {
        return HomeOps.champions(s, con, head);
    }

    /** 180002 grades and subjects: con {} → {LIST:[{grade_id, grade_name, subjects:[{subject_id, subject_name}]}]}. */
    static JSONObject gradeSubjects(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> grades = new ArrayList<>(s.grades);
        grades.sort(Comparator.comparingInt(g -> g.getIntValue("sort_num")));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : grades) {
            List<JSONObject> subjects = new ArrayList<>();
            for (JSONObject sub : s.subjects) {
                JSONObject item = ReplacementServer.with("subject_id", sub.getIntValue("id"));
                item.put("subject_name", sub.getString("subject_name"));
                subjects.add(item);
            }
            JSONObject item = ReplacementServer.pick(g, "grade_id", "grade_name");
            item.put("subjects", subjects);
            list.add(item);
        }
        return ReplacementServer.with("LIST", list);
    }
}
