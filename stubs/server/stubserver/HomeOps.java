// Replacement server, home tab: the adverts and next-class countdown (/home), and the champion list and weekly
// ranking paper (/Champion) that the home tab shows. Data: the "adverts", "lessons", "papers" and "champions" tables.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class HomeOps {

    private HomeOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/home", 20001, HomeOps::adverts);
        ReplacementServer.op("/edu_app/home", 20002, HomeOps::countDown);
        ReplacementServer.op("/edu_app/Champion", 190001, HomeOps::champions);
        ReplacementServer.op("/edu_app/Champion", 190004, HomeOps::paperId);
    }

    /** 20001 adverts: con {} → {LIST:[AdvertInfo]}; link_url holds {crId,teacherId} (type 3) or {actId} (type 4). */
    static JSONObject adverts(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject ad : s.adverts) {
            list.add(ReplacementServer.pick(ad, "ad_id", "ad_text", "ad_type", "thumb_url", "link_url"));
        }
        return ReplacementServer.with("LIST", list);
    }

    /**
     * 20002 next class: con {userId} → CountDownInfo of the earliest coming lesson of the user's courses (a lesson
     * is a weekday 1 Monday..7 Sunday and a time of day); none (or a guest) → start_time 0 and empty names.
     */
    static JSONObject countDown(Store s, JSONObject con, JSONObject head) {
        JSONObject next = null;
        long nextStart = 0;
        for (JSONObject course : s.coursesOf(con.getLongValue("userId"))) {
            for (JSONObject lesson : s.lessonsOf(course.getLongValue("cr_id"))) {
                long millis = nextStart(lesson);
                if (next == null || millis < nextStart) {
                    next = lesson;
                    nextStart = millis;
                }
            }
        }
        JSONObject info = new JSONObject(true);
        JSONObject course = next == null ? new JSONObject() : s.course(next.getLongValue("cr_id"));
        JSONObject teacher = next == null ? new JSONObject() : s.user(course.getLongValue("teacher_id"));
        info.put("teacher_id", course.getLongValue("teacher_id"));
        info.put("course_type", course.getIntValue("course_type"));
        info.put("cr_id", course.getLongValue("cr_id"));
        info.put("planid", next == null ? 0 : next.getIntValue("planid"));
        info.put("thumb_url", teacher.getString("head_url") == null ? "" : teacher.getString("head_url"));
        info.put("start_time", nextStart);
        info.put("subid", course.getIntValue("subid"));
        info.put("croom_type", course.getIntValue("croom_type"));
        info.put("cr_name", next == null ? "" : course.getString("room_name"));
        info.put("teacher_name", next == null ? "" : teacher.getString("real_name"));
        return info;
    }

    /** The coming start (ms) of a weekly lesson {weekday 1 Monday..7 Sunday, time "HH:mm"}, after now. */
    static long nextStart(JSONObject lesson) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = now.toLocalDate().atTime(LocalTime.parse(lesson.getString("time")))
                .plusDays((lesson.getIntValue("weekday") - now.getDayOfWeek().getValue() + 7) % 7);
        if (!start.isAfter(now)) {
            start = start.plusDays(7);
        }
        return start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * 190001 champions: con {type, keyword, gradeId, subjectId (-1/0 all), time, page, pageSize} → {LIST:[ChampionInfo]},
     * the records of that type made up to time, whose user name or real name holds the keyword, most challenges first.
     */
    static JSONObject champions(Store s, JSONObject con, JSONObject head) {
        return ReplacementServer.with("LIST", ReplacementServer.page(championList(s, con), con));
    }

    /** The ChampionInfo rows 190001 pages through (a con without type: records of any type), most challenges first. */
    static List<JSONObject> championList(Store s, JSONObject con) {
        String keyword = con.getString("keyword") == null ? "" : con.getString("keyword");
        long time = con.getLongValue("time");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : s.champions) {
            JSONObject paper = s.paper(c.getIntValue("wp_id"));
            JSONObject user = s.user(c.getLongValue("user_id"));
            if ((con.containsKey("type") && c.getIntValue("type") != con.getIntValue("type")) || !matches(paper, con)
                    || (time > 0 && c.getLongValue("create_time") > time)
                    || !(user.getString("user_name").contains(keyword) || user.getString("real_name").contains(keyword))) {
                continue;
            }
            JSONObject item = ReplacementServer.pick(c, "wp_id", "user_id");
            item.putAll(ReplacementServer.pick(user, "head_url", "user_name", "real_name"));
            item.putAll(ReplacementServer.pick(paper, "grade_name", "subject_name"));
            item.putAll(ReplacementServer.pick(c, "create_time", "challenge"));
            found.add(item);
        }
        found.sort((a, b) -> b.getIntValue("challenge") - a.getIntValue("challenge"));
        return found;
    }

    /** 190004 weekly ranking paper: con {gradeId, subjectId (-1/0 all)} → {WP_ID} of the latest matching paper. */
    static JSONObject paperId(Store s, JSONObject con, JSONObject head) {
        JSONObject latest = null;
        for (JSONObject p : s.papers) {
            if (matches(p, con) && (latest == null || p.getLongValue("start_time") > latest.getLongValue("start_time"))) {
                latest = p;
            }
        }
        if (latest == null) {
            throw new ReplacementServer.Fail("暂无上榜测试");
        }
        return ReplacementServer.with("WP_ID", latest.getIntValue("wp_id"));
    }

    /** Whether the paper is of the grade and subject asked for; -1 or 0 asks for any. */
    private static boolean matches(JSONObject paper, JSONObject con) {
        int grade = con.getIntValue("gradeId");
        int subject = con.getIntValue("subjectId");
        return (grade <= 0 || paper.getIntValue("grade_id") == grade)
                && (subject <= 0 || paper.getIntValue("subject_id") == subject);
    }
}
