// In-memory data of the replacement server: stands in for the database behind the app's API server.
// Loaded from stubs/seed.json; every reply is computed from these tables.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class Store {

    /** The UserInfo fields (reply of 10005) with their defaults; a user record holds these plus password and role. */
    static final String USER_DEFAULTS = "{\"user_id\":0,\"user_name\":\"\",\"real_name\":\"\",\"sex\":0,\"head_url\":\"\","
            + "\"birthday\":0,\"oath\":\"\",\"province_id\":0,\"city_id\":0,\"area_id\":0,\"school_id\":0,"
            + "\"school_name\":\"\",\"grade_id\":0,\"grade_name\":\"\",\"class_id\":0,\"class_name\":\"\","
            + "\"parent_mb\":\"\",\"rt_ship\":\"\",\"type\":0}";
    static final String[] USER_INFO_KEYS = JSON.parseObject(USER_DEFAULTS, Feature.OrderedField).keySet().toArray(new String[0]);

    final List<JSONObject> users = new ArrayList<>();
    final List<JSONObject> courses = new ArrayList<>();
    final List<JSONObject> enrolments = new ArrayList<>();   // {user_id, cr_id}
    final List<JSONObject> friends = new ArrayList<>();      // {relationid, user_id, friend_id}, both ways
    final List<JSONObject> homework = new ArrayList<>();     // {sa_id, user_id, cr_id, period_id, period_num, period_name, type, star_num, files,
                                                             //  status 0 to do / 1 handed in, sa_title, sa_content, paperid, create_time}
    final List<JSONObject> tests = new ArrayList<>();        // quizzes {test_id, user_id, cr_id, paperid, se_title, se_content, se_status, duration, create_time}
    final List<JSONObject> courseMarks = new ArrayList<>();  // {user_id, cr_id, crr_name, score}
    final List<JSONObject> examScores = new ArrayList<>();   // {user_id, cr_id, test_time, score}
    final List<JSONObject> grades = new ArrayList<>();       // {grade_id, grade_name, sort_num}
    final List<JSONObject> subjects = new ArrayList<>();     // {id, subject_name}
    final List<JSONObject> comments = new ArrayList<>();     // {ev_id, cr_id, user_id, content_txt, star_num, add_time}
    final List<JSONObject> schools = new ArrayList<>();     // SchoolInfo {school_id, school_name, grade:[{.., classroom:[..]}]}
    final List<JSONObject> feedback = new ArrayList<>();    // {userId, userName, content, mobile}
    final Map<String, byte[]> files = new HashMap<>();       // uploaded files by name (upload server)
    final Map<String, Long> tokens = new HashMap<>();        // session token (CHCODE) -> user id
    final List<JSONObject> adverts = new ArrayList<>();      // AdvertInfo rows
    final List<JSONObject> lessons = new ArrayList<>();      // weekly lessons {planid, cr_id, tp_id, period_num, period_name, weekday 1..7, time "HH:mm"}
    final List<JSONObject> papers = new ArrayList<>();       // weekly ranking papers {wp_id, grade_id, grade_name, subject_id, subject_name, start_time}
    final List<JSONObject> champions = new ArrayList<>();    // {wp_id, user_id, type, create_time, challenge}
    final List<JSONObject> periods = new ArrayList<>();      // courseware of a course (CourseOps)
    final List<JSONObject> timetables = new ArrayList<>();   // school timetable rows {user_id, term, week, weeklist}
    final List<JSONObject> tasks = new ArrayList<>();        // study plans {task_id, user_id, begin_time, end_time, describle, pushtype}
    final List<JSONObject> prompts = new ArrayList<>();      // reminder settings {user_id, begintime, endtime, classreMind, prepareRemind},
                                                             //  a reminder {weeknum, ntime, week1..week5 as sent}
    final List<JSONObject> orders = new ArrayList<>();       // {orderid, user_id, cr_id, order_num, order_status, ...}
    final List<JSONObject> follows = new ArrayList<>();      // {user_id, att_type 1 course / 2 teacher / 3 institution, attention_id}
    final List<JSONObject> institutions = new ArrayList<>(); // {inst_id, name, intro, score, logo_url}
    final List<JSONObject> lessonEvaluations = new ArrayList<>(); // {ev_id, user_id, cr_id, period_num, type 0 to do / 1 done, ...}
    final List<JSONObject> devices = new CopyOnWriteArrayList<>(); // push registrations (read by tests while the server writes) {user_id, user_type, device_type, device_token, app_type}
    final List<JSONObject> weaknesses = new ArrayList<>();   // weak points {record_id, user_id, analysis_*, weak_content, subject_*, create_time, images}
    final List<JSONObject> solutions = new ArrayList<>();    // remediation plans {so_id, user_id, so_name, ...}
    final List<JSONObject> solutionContents = new ArrayList<>(); // items of a plan {so_id, con_id, con_type, con_name, cw_url, ...}
    final List<JSONObject> weakTests = new ArrayList<>();    // test papers {id, paper_name, question_sum, duration, diffculty, grade_id, subject_id, chapter_id}
    final List<JSONObject> textbooks = new ArrayList<>();    // {tbv_id, tbv_name}
    final List<JSONObject> chapters = new ArrayList<>();     // {chapter_id, chapter_name, tbv_id, grade_id, subject_id}
    final List<JSONObject> messages = new ArrayList<>();     // {msgId, srcid, dstid, chatType, dstType, msgType, content, fileSize, timeLen, createTime, unread:[uid]}
    final List<JSONObject> deletedSessions = new ArrayList<>(); // {user_id, sessionType, dstId, msgId}: hidden up to msgId
    final List<JSONObject> accounts = new ArrayList<>();     // wallet {user_id, available, balance, freeze}
    final List<JSONObject> bankCards = new ArrayList<>();    // {bank_id, user_id, bank_card_num, bank_card_name, bank_user_name, telphone_num}
    final List<JSONObject> activities = new ArrayList<>();   // events {id, a_profile, thumb_url, start_time, end_time}
    final List<JSONObject> awards = new ArrayList<>();       // GiftRecord rows with user_id
    final List<JSONObject> pkRecords = new ArrayList<>();    // {pk_id, pku_id (challenger), dest_id, grade_id, subject_id, pku_score, dest_score, winner_id, bonus, createtime}
    final List<JSONObject> boardPages = new ArrayList<>();   // board backgrounds of a lesson {image_id, cr_id, period_num, page_num, align_type, width, height, color}

    private final SecureRandom random = new SecureRandom();

    Store(String seedText) {
        JSONObject seed = JSON.parseObject(seedText);
        for (Object o : seed.getJSONArray("users")) {
            JSONObject user = JSON.parseObject(USER_DEFAULTS, Feature.OrderedField);
            user.put("role", 0);
            user.putAll((JSONObject) o);
            users.add(user);
        }
        addAll(courses, seed, "courses");
        addAll(enrolments, seed, "enrolments");
        addAll(friends, seed, "friends");
        addAll(adverts, seed, "adverts");
        addAll(lessons, seed, "lessons");
        addAll(papers, seed, "papers");
        addAll(champions, seed, "champions");
        addAll(periods, seed, "periods");
        addAll(timetables, seed, "timetables");
        addAll(tasks, seed, "tasks");
        addAll(prompts, seed, "prompts");
        addAll(homework, seed, "homework");
        addAll(tests, seed, "tests");
        addAll(courseMarks, seed, "course_marks");
        addAll(examScores, seed, "exam_scores");
        addAll(orders, seed, "orders");
        addAll(follows, seed, "follows");
        addAll(institutions, seed, "institutions");
        addAll(lessonEvaluations, seed, "lessonEvaluations");
        addAll(grades, seed, "grades");
        addAll(subjects, seed, "subjects");
        addAll(comments, seed, "comments");
        addAll(schools, seed, "schools");
        addAll(weaknesses, seed, "weaknesses");
        addAll(solutions, seed, "solutions");
        addAll(solutionContents, seed, "solutionContents");
        addAll(weakTests, seed, "weakTests");
        addAll(textbooks, seed, "textbooks");
        addAll(chapters, seed, "chapters");
        addAll(accounts, seed, "accounts");
        addAll(bankCards, seed, "bank_cards");
        addAll(activities, seed, "activities");
        addAll(awards, seed, "awards");
        addAll(pkRecords, seed, "pk_records");
        addAll(boardPages, seed, "boardPages");
    }

    private static void addAll(List<JSONObject> table, JSONObject seed, String key) {
        for (Object o : seed.getJSONArray(key)) {
            table.add((JSONObject) o);
        }
    }

    JSONObject user(long id) {
        return find(users, "user_id", id);
    }

    JSONObject userByName(String name) {
        for (JSONObject u : users) {
            if (u.getString("user_name").equals(name)) {
                return u;
            }
        }
        return null;
    }

    /** The user's wallet row; a user without one gets a new zero row (not stored). */
    JSONObject account(long userId) {
        JSONObject a = find(accounts, "user_id", userId);
        if (a == null) {
            a = JSON.parseObject("{\"available\":0,\"balance\":0,\"freeze\":0}");
            a.put("user_id", userId);
        }
        return a;
    }

    JSONObject school(long id) {
        return find(schools, "school_id", id);
    }

    JSONObject course(long id) {
        return find(courses, "cr_id", id);
    }

    JSONObject paper(long wpId) {
        return find(papers, "wp_id", wpId);
    }

    List<JSONObject> lessonsOf(long crId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject l : lessons) {
            if (l.getLongValue("cr_id") == crId) {
                list.add(l);
            }
        }
        return list;
    }

    private static JSONObject find(List<JSONObject> table, String key, long id) {
        for (JSONObject row : table) {
            if (row.getLongValue(key) == id) {
                return row;
            }
        }
        return null;
    }

    /** The user's follow of the thing (attType 1 course, 2 teacher, 3 institution), or null. */
    JSONObject attention(long userId, int attType, long id) {
        for (JSONObject a : follows) {
            if (a.getLongValue("user_id") == userId && a.getIntValue("att_type") == attType
                    && a.getLongValue("attention_id") == id) {
                return a;
            }
        }
        return null;
    }

    /** Starts a session for the user and returns its token. */
    String newSession(long userId) {
        tokens.values().remove(userId);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    List<JSONObject> coursesOf(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : enrolments) {
            if (e.getLongValue("user_id") == userId) {
                list.add(course(e.getLongValue("cr_id")));
            }
        }
        return list;
    }

    List<JSONObject> membersOf(long crId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : enrolments) {
            if (e.getLongValue("cr_id") == crId) {
                list.add(user(e.getLongValue("user_id")));
            }
        }
        return list;
    }

    /** The friendship rows of the user; a friendship counts for both of its users. */
    List<JSONObject> friendshipsOf(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : friends) {
            if (f.getLongValue("user_id") == userId || f.getLongValue("friend_id") == userId) {
                list.add(f);
            }
        }
        return list;
    }

    /** The user on the other side of a friendship row. */
    JSONObject friendIn(JSONObject friendship, long userId) {
        long a = friendship.getLongValue("user_id");
        return user(a == userId ? friendship.getLongValue("friend_id") : a);
    }

    /** Stores a chat message from the user, unread by each of the addressees. */
    JSONObject addMessage(long uid, JSONObject req, List<Long> to) {
        JSONObject m = new JSONObject(true);
        m.put("msgId", messages.size() + 1);
        m.put("srcid", uid);
        m.put("dstid", req.getLongValue("dstId"));
        for (String k : new String[] {"chatType", "dstType", "msgType", "fileSize", "timeLen"}) {
            m.put(k, req.getIntValue(k));
        }
        m.put("content", req.getString("content"));
        m.put("createTime", System.currentTimeMillis());
        m.put("unread", new ArrayList<>(to));
        messages.add(m);
        return m;
    }

    void markRead(JSONObject message, long userId) {
        message.getJSONArray("unread").remove(userId);
    }

    /** The messages of the user's session: one-to-one with the peer (type 0) or of the course group (type 1). */
    List<JSONObject> sessionMessages(long userId, int type, long dstId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : messages) {
            if (m.getIntValue("chatType") != type) {
                continue;
            }
            long src = m.getLongValue("srcid");
            long dst = m.getLongValue("dstid");
            if (type == 1 ? dst == dstId : (src == userId && dst == dstId) || (src == dstId && dst == userId)) {
                list.add(m);
            }
        }
        return list;
    }
}
