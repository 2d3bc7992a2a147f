// Replacement server, course area: courseware lists and files, timetables, study plans, class reminders
// and the next class. Answers computed from the Store (see the course keys of stubs/seed.json).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

final class CourseOps {

    private CourseOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/classroom", 50008, CourseOps::courseWares);
        ReplacementServer.op("/edu_app/classroom", 500016, CourseOps::promoted);
        ReplacementServer.op("/edu_app/classroom", 50004, CourseOps::week);
        ReplacementServer.op("/edu_app/task", 160001, CourseOps::taskList);
        ReplacementServer.op("/edu_app/task", 160005, CourseOps::addTask);
        ReplacementServer.op("/edu_app/task", 160002, CourseOps::updateTask);
        ReplacementServer.op("/edu_app/task", 160003, CourseOps::deleteTask);
        ReplacementServer.op("/edu_app/account", 1300010, CourseOps::tableList);
        ReplacementServer.op("/edu_app/account", 1300011, CourseOps::savePrompt);
        ReplacementServer.op("/edu_app/account", 1300012, CourseOps::promptDetail);
    }

    // ---- /classroom ----

    /** 50008 courseware of a course: con {userId, crId, page, pageSize} → {LIST:[CourseWareInfo]}. */
    static JSONObject courseWares(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : ReplacementServer.page(periodsOf(s, con.getLongValue("crId")), con)) {
            list.add(ReplacementServer.pick(p, "period_id", "period_name", "period_num", "wp_id", "res_url",
                    "video_file_size", "cw_file_size"));
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 500016 promoted periods (those with a video): con {crId} → {LIST:[PromoteInfo]}. */
    static JSONObject promoted(Store s, JSONObject con, JSONObject head) {
        JSONObject course = requireCourse(s, con.getLongValue("crId"));
        JSONObject teacher = ReplacementServer.requireUser(s, course.getLongValue("teacher_id"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : periodsOf(s, course.getLongValue("cr_id"))) {
            if (p.getIntValue("video_file_size") > 0) {
                JSONObject item = ReplacementServer.pick(p, "period_name", "period_num", "res_url");
                item.put("croom_id", course.getLongValue("cr_id"));
                item.put("teacher_id", teacher.getLongValue("user_id"));
                item.put("real_name", teacher.getString("real_name"));
                item.put("head_url", teacher.getString("head_url"));
                list.add(item);
            }
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 50004 training timetable of the week holding con.week (ms): {ZHOULIST:[WeekInfo{time, courselist}]}, Sunday first. */
    static JSONObject week(Store s, JSONObject con, JSONObject head) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(con.getLongValue("week"));
        day.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        List<JSONObject> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            List<JSONObject> lessons = new ArrayList<>();
            for (JSONObject l : lessonsOf(s, con.getLongValue("userId"))) {
                if (l.getIntValue("weekday") % 7 == i) {
                    JSONObject course = s.course(l.getLongValue("cr_id"));
                    long start = at(day, l.getString("time"));
                    JSONObject item = ReplacementServer.pick(l, "cr_id", "period_num", "tp_id");
                    item.put("room_name", course.getString("room_name"));
                    item.put("teacher_id", course.getLongValue("teacher_id"));
                    item.put("start_time", start);
                    item.put("status", start < System.currentTimeMillis() ? 1 : 0);
                    lessons.add(item);
                }
            }
            JSONObject info = new JSONObject(true);
            info.put("time", String.format("%tF", day));
            info.put("courselist", lessons);
            days.add(info);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ReplacementServer.with("ZHOULIST", days);
    }

    // ---- /task ----

    /** 160001 the user's plans that start on the day of con.datetime: {LIST:[PlanInfo]}. */
    static JSONObject taskList(Store s, JSONObject con, JSONObject head) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(con.getLongValue("datetime"));
        long from = at(day, "00:00");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : s.tasks) {
            long begin = t.getLongValue("begin_time");
            if (t.getLongValue("user_id") == con.getLongValue("userId") && begin >= from && begin < from + 86400000L) {
                found.add(ReplacementServer.pick(t, "task_id", "begin_time", "end_time", "describle", "pushtype"));
            }
        }
        return ReplacementServer.with("LIST", ReplacementServer.page(found, con));
    }

    /** 160005 add a plan: con {userId, begintime, endtime, describle, pushtype}. */
    static JSONObject addTask(Store s, JSONObject con, JSONObject head) {
        ReplacementServer.requireUser(s, con.getLongValue("userId"));
        long id = 5001;
        for (JSONObject t : s.tasks) {
            id = Math.max(id, t.getLongValue("task_id") + 1);
        }
        JSONObject task = new JSONObject(true);
        task.put("task_id", id);
        task.put("user_id", con.getLongValue("userId"));
        s.tasks.add(task);
        return fillTask(task, con);
    }

    /** 160002 change a plan: con {taskid, begintime, endtime, describle, pushtype}. */
    static JSONObject updateTask(Store s, JSONObject con, JSONObject head) {
        return fillTask(requireTask(s, con.getLongValue("taskid")), con);
    }

    /** 160003 delete a plan: con {taskid}. */
    static JSONObject deleteTask(Store s, JSONObject con, JSONObject head) {
        s.tasks.remove(requireTask(s, con.getLongValue("taskid")));
        return new JSONObject();
    }

    // ---- /account ----

    /** 1300010 school timetable: con {userId, term} → {LIST:[TableInfo{week, weeklist[TableDetail]}]}. */
    static JSONObject tableList(Store s, JSONObject con, JSONObject head) {
        Calendar today = Calendar.getInstance();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : s.timetables) {
            if (t.getLongValue("user_id") == con.getLongValue("userId") && t.getIntValue("term") == con.getIntValue("term")) {
                List<JSONObject> details = new ArrayList<>();
                for (Object o : t.getJSONArray("weeklist")) {
                    JSONObject d = (JSONObject) o;
                    JSONObject item = new JSONObject(true);
                    item.put("coursename", d.getString("coursename"));
                    item.put("begin_tiem", at(today, d.getString("begin")));
                    item.put("end_time", at(today, d.getString("end")));
                    item.put("openingdate", at(today, "00:00"));
                    details.add(item);
                }
                JSONObject info = new JSONObject(true);
                info.put("week", t.getString("week"));
                info.put("weeklist", details);
                list.add(info);
            }
        }
        return ReplacementServer.with("LIST", list);
    }

    /**
     * 1300011 save a reminder setting: con {userId, begintime, endtime, type 0 class / 1 study, weeknum (bit 1 Monday ..
     * 16 Friday), week1..week5 {ntime (ms, its time of day is the reminder's), repeat, content}} of the days set.
     */
    static JSONObject savePrompt(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        JSONObject prompt = promptOf(s, userId);
        if (prompt == null) {
            prompt = new JSONObject(true);
            prompt.put("user_id", userId);
            s.prompts.add(prompt);
        }
        prompt.put("begintime", con.getLongValue("begintime"));
        prompt.put("endtime", con.getLongValue("endtime"));
        JSONObject remind = new JSONObject(true);
        remind.put("weeknum", con.getIntValue("weeknum"));
        for (int i = 1; i <= 5; i++) {
            JSONObject day = con.getJSONObject("week" + i);
            if (day != null) {
                remind.put("week" + i, day);
                remind.put("ntime", day.getLongValue("ntime"));
            }
        }
        prompt.put(con.getIntValue("type") == 0 ? "classreMind" : "prepareRemind", remind);
        return new JSONObject();
    }

    /** 1300012 the saved reminder setting: con {userId} → PromptDetail, reminders {ntime (ms), weeknum} (endtime 0 = none saved). */
    static JSONObject promptDetail(Store s, JSONObject con, JSONObject head) {
        JSONObject prompt = promptOf(s, ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id"));
        JSONObject out = new JSONObject(true);
        out.put("begintime", prompt == null ? 0 : prompt.getLongValue("begintime"));
        out.put("endtime", prompt == null ? 0 : prompt.getLongValue("endtime"));
        for (String key : new String[] {"classreMind", "prepareRemind"}) {
            JSONObject remind = prompt == null ? null : prompt.getJSONObject(key);
            out.put(key, remind == null ? null : ReplacementServer.pick(remind, "ntime", "weeknum"));
        }
        return out;
    }

    // ---- courseware files (res.edu.example:8089/courseware/<period_id>.<ext>) ----

    /** Serves a period's courseware file: GET gives it whole (200), with "Range: bytes=a-b" the part (206). */
    static void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/courseware/".length());
        byte[] bytes = null;
        Store s = ReplacementServer.store();
        for (JSONObject p : s.periods) {
            if (p.getString("res_url").endsWith("/courseware/" + name)) {
                bytes = fileBytes(p);
            }
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        int from = 0;
        int to = bytes.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring(6).split("-");
            from = Integer.parseInt(ends[0]);
            if (ends.length > 1 && !ends[1].isEmpty()) {
                to = Math.min(to, Integer.parseInt(ends[1]));
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (range != null) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, to - from + 1);
        }
    }

    /** A period's file, cw_file_size bytes: a .cwd holds the recorded lesson (lesson), padded with blank lines;
     *  another a text line naming the period, repeated. */
    static byte[] fileBytes(JSONObject period) {
        byte[] line = ("courseware " + period.getLongValue("period_id") + " " + period.getString("period_name") + "\n")
                .getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[period.getIntValue("cw_file_size")];
        if (period.getString("res_url").endsWith(".cwd")) {
            byte[] lesson = lesson(period).getBytes(StandardCharsets.UTF_8);
            Arrays.fill(bytes, (byte) '\n');
            System.arraycopy(lesson, 0, bytes, 0, lesson.length);
            return bytes;
        }
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = line[i % line.length];
        }
        return bytes;
    }

    /**
     * The recorded lesson of a period, as the class room's player reads it (ShadowMsgJNI.startPlayCwd): one board event
     * a line, {"t": ms from the start, "code": the type code JNICallBack gets, and the fields MessageHandler reads}
     * (code 100: "points" [[x, y], ...]): the teacher's red pen, a stroke, and the period's name written under it.
     */
    static String lesson(JSONObject period) {
        return "{\"t\":0,\"code\":1,\"width\":4,\"style\":0,\"cr\":200,\"cg\":0,\"cb\":0}\n"
                + "{\"t\":0,\"code\":100,\"points\":[[100,300],[200,330],[300,300]]}\n"
                + "{\"t\":2000,\"code\":2,\"type\":1,\"text\":" + JSON.toJSONString(period.getString("period_name"))
                + ",\"x\":100,\"y\":360,\"w\":200,\"h\":40,\"size\":1,\"fontSize\":28}\n";
    }

    // ---- helpers ----

    static List<JSONObject> periodsOf(Store s, long crId) {
        requireCourse(s, crId);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : s.periods) {
            if (p.getLongValue("cr_id") == crId) {
                list.add(p);
            }
        }
        return list;
    }

    /** The weekly lessons of the courses the user is enrolled in. */
    static List<JSONObject> lessonsOf(Store s, long userId) {
        ReplacementServer.requireUser(s, userId);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.coursesOf(userId)) {
            list.addAll(s.lessonsOf(c.getLongValue("cr_id")));
        }
        return list;
    }

    static JSONObject requireCourse(Store s, long crId) {
        JSONObject course = s.course(crId);
        if (course == null) {
            throw new ReplacementServer.Fail("课堂不存在");
        }
        return course;
    }

    static JSONObject requireTask(Store s, long taskId) {
        for (JSONObject t : s.tasks) {
            if (t.getLongValue("task_id") == taskId) {
                return t;
            }
        }
        throw new ReplacementServer.Fail("计划不存在");
    }

    static JSONObject fillTask(JSONObject task, JSONObject con) {
        task.put("begin_time", con.getLongValue("begintime"));
        task.put("end_time", con.getLongValue("endtime"));
        task.put("describle", con.getString("describle"));
        task.put("pushtype", con.getIntValue("pushtype"));
        return new JSONObject();
    }

    static JSONObject promptOf(Store s, long userId) {
        for (JSONObject p : s.prompts) {
            if (p.getLongValue("user_id") == userId) {
                return p;
            }
        }
        return null;
    }

    /** The time of day "HH:mm" on the calendar's date, in ms. */
    static long at(Calendar day, String hhmm) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
