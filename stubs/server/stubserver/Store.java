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
    final Map<String, Long> tokens = new HashMap<>();        // session token (CHCODE) -> user id
    final List<JSONObject> messages = new ArrayList<>();     // {msgId, srcid, dstid, chatType, dstType, msgType, content, fileSize, timeLen, createTime, unread:[uid]}
    final List<JSONObject> deletedSessions = new ArrayList<>(); // {user_id, sessionType, dstId, msgId}: hidden up to msgId
    final Map<String, byte[]> files = new HashMap<>();       // uploaded file name -> content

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

    JSONObject course(long id) {
        return find(courses, "cr_id", id);
    }

    private static JSONObject find(List<JSONObject> table, String key, long id) {
        for (JSONObject row : table) {
            if (row.getLongValue(key) == id) {
                return row;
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
