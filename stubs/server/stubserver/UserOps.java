// The replacement server's answers for the account screens: register, password reset and change,
// security questions, profile save, schools, user detail (/user) and feedback (/other); and the
// upload server (BaseApi.uploadUrl): POST /file/upload stores a file, GET /files/<name> serves it.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class UserOps {

    /** The UserInfo keys a profile save (10006) may change; school, grade and class go as a group. */
    static final String[] PROFILE_KEYS = {"real_name", "head_url", "sex", "birthday", "oath", "province_id", "city_id", "area_id"};

    private UserOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/user", 10001, UserOps::registerUser);
        ReplacementServer.op("/edu_app/user", 10003, UserOps::resetPassword);
        ReplacementServer.op("/edu_app/user", 10004, UserOps::changePassword);
        ReplacementServer.op("/edu_app/user", 10006, UserOps::saveProfile);
        ReplacementServer.op("/edu_app/user", 10008, UserOps::securityQuestion);
        ReplacementServer.op("/edu_app/user", 100010, UserOps::searchSchools);
        ReplacementServer.op("/edu_app/user", 100012, UserOps::grades);
        ReplacementServer.op("/edu_app/user", 100013, UserOps::setSecurityQuestions);
        ReplacementServer.op("/edu_app/user", 100014, UserOps::userDetail);
        ReplacementServer.op("/edu_app/other", 140001, UserOps::feedback);
    }

    /** 10001 register: con {userName, password (md5), userType} → {USER_ID}; the name must be free. */
    static JSONObject registerUser(Store s, JSONObject con, JSONObject head) {
        String name = con.getString("userName");
        if (name == null || name.isEmpty() || s.userByName(name) != null) {
            throw new ReplacementServer.Fail("该账号已被注册");
        }
        JSONObject user = JSON.parseObject(Store.USER_DEFAULTS, Feature.OrderedField);
        long id = 1001;
        for (JSONObject u : s.users) {
            id = Math.max(id, u.getLongValue("user_id") + 1);
        }
        user.put("user_id", id);
        user.put("user_name", name);
        user.put("password", con.getString("password"));
        user.put("role", con.getIntValue("userType"));
        s.users.add(user);
        return ReplacementServer.with("USER_ID", id);
    }

    /** 10003 reset: con {userName, answer, problemId, newPassword (md5)}; the answer must be the one set for that question. */
    static JSONObject resetPassword(Store s, JSONObject con, JSONObject head) {
        JSONObject user = s.userByName(con.getString("userName"));
        if (user == null) {
            throw new ReplacementServer.Fail("账号不存在");
        }
        String answer = null;
        for (int i = 1; i <= 3; i++) {
            if (user.getIntValue("problemId" + i) == con.getIntValue("problemId")) {
                answer = user.getString("answer" + i);
            }
        }
        if (answer == null || !answer.equals(con.getString("answer"))) {
            throw new ReplacementServer.Fail("密保答案错误");
        }
        user.put("password", con.getString("newPassword"));
        return new JSONObject();
    }

    /** 10004 change: con {userId, oldPw, newPw} (md5); the old password must match. */
    static JSONObject changePassword(Store s, JSONObject con, JSONObject head) {
        JSONObject user = ReplacementServer.requireUser(s, con.getLongValue("userId"));
        if (!user.getString("password").equalsIgnoreCase(con.getString("oldPw"))) {
            throw new ReplacementServer.Fail("旧密码输入错误");
        }
        user.put("password", con.getString("newPw"));
        return new JSONObject();
    }

    /**
     * 10006 profile save: con = the UserInfo. The profile keys it carries are stored; school, grade
     * and class are stored (with their names) when it names a school.
     */
    static JSONObject saveProfile(Store s, JSONObject con, JSONObject head) {
        JSONObject user = ReplacementServer.requireUser(s, con.getLongValue("user_id"));
        for (String k : PROFILE_KEYS) {
            if (con.get(k) != null) {
                user.put(k, con.get(k));
            }
        }
        int schoolId = con.getIntValue("school_id");
        if (schoolId != 0) {
            JSONObject school = s.school(schoolId);
            if (school == null) {
                throw new ReplacementServer.Fail("学校不存在");
            }
            JSONObject grade = find(school.getJSONArray("grade"), "grade_id", con.getIntValue("grade_id"));
            JSONObject clazz = grade == null ? null : find(grade.getJSONArray("classroom"), "class_id", con.getIntValue("class_id"));
            user.put("school_id", schoolId);
            user.put("school_name", school.getString("school_name"));
            user.put("grade_id", grade == null ? 0 : grade.getIntValue("grade_id"));
            user.put("grade_name", grade == null ? "" : grade.getString("grade_name"));
            user.put("class_id", clazz == null ? 0 : clazz.getIntValue("class_id"));
            user.put("class_name", clazz == null ? "" : clazz.getString("class_name"));
        }
        return new JSONObject();
    }

    /** 10008 security question: con {userName} → {PROBLEMID}, the first question the user set. */
    static JSONObject securityQuestion(Store s, JSONObject con, JSONObject head) {
        JSONObject user = s.userByName(con.getString("userName"));
        if (user == null) {
            throw new ReplacementServer.Fail("账号不存在");
        }
        if (user.getIntValue("problemId1") == 0) {
            throw new ReplacementServer.Fail("该账号未设置密保问题");
        }
        return ReplacementServer.with("PROBLEMID", user.getIntValue("problemId1"));
    }

    /** 100010 school search: con {keyword, MaxId} → {SCHOOL:[SchoolInfo]}, names containing the keyword, ids after MaxId, ten at a time. */
    static JSONObject searchSchools(Store s, JSONObject con, JSONObject head) {
        String keyword = con.getString("keyword") == null ? "" : con.getString("keyword");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject school : s.schools) {
            if (school.getIntValue("school_id") > con.getIntValue("MaxId") && school.getString("school_name").contains(keyword)
                    && list.size() < 10) {
                list.add(school);
            }
        }
        return ReplacementServer.with("SCHOOL", list);
    }

    /** 100012 grades of a school: con {areaname, schoolid} → {List:[GradeInfo2]}. */
    static JSONObject grades(Store s, JSONObject con, JSONObject head) {
        JSONObject school = s.school(con.getIntValue("schoolid"));
        if (school == null) {
            throw new ReplacementServer.Fail("学校不存在");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object o : school.getJSONArray("grade")) {
            JSONObject g = ReplacementServer.pick((JSONObject) o, "grade_id", "grade_name");
            g.put("sort_num", list.size() + 1);
            list.add(g);
        }
        return ReplacementServer.with("List", list);
    }

    /** 100013 set security questions: con {userId, problemId1..3, answer1..3}; marks the user's type 1. */
    static JSONObject setSecurityQuestions(Store s, JSONObject con, JSONObject head) {
        JSONObject user = ReplacementServer.requireUser(s, con.getLongValue("userId"));
        for (int i = 1; i <= 3; i++) {
            user.put("problemId" + i, con.getIntValue("problemId" + i));
            user.put("answer" + i, con.getString("answer" + i));
        }
        user.put("type", 1);
        return new JSONObject();
    }

    /** 100014 user detail: con {userId} → UserInfoChat {user_id, user_name, real_name, head_url}. */
    static JSONObject userDetail(Store s, JSONObject con, JSONObject head) {
        return ReplacementServer.pick(ReplacementServer.requireUser(s, con.getLongValue("userId")),
                "user_id", "user_name", "real_name", "head_url");
    }

    /** 140001 feedback: con {userId, content, userName, mobile}; stored. */
    static JSONObject feedback(Store s, JSONObject con, JSONObject head) {
        if (con.getString("content") == null || con.getString("content").isEmpty()) {
            throw new ReplacementServer.Fail("反馈内容不能为空");
        }
        s.feedback.add(ReplacementServer.pick(con, "userId", "userName", "content", "mobile"));
        return new JSONObject();
    }

    private static JSONObject find(JSONArray rows, String key, int id) {
        for (Object o : rows) {
            if (((JSONObject) o).getIntValue(key) == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
