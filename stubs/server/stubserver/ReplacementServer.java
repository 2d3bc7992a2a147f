// Replacement server: stands in for the app's API server (BaseApi.apiBaseUrl, http://api.edu.example:8080/edu_app),
// which cannot be had. Listens on the address that the hosts file (stubs/hosts) gives its host name,
// keeps its data in a Store seeded
// from stubs/seed.json and answers each (path, request code) from that data.
//
// Request:  POST <context><path>  {"head":{"code":<request code>,"token":"<CHCODE>","userId":<id>},"con":{...}}
// Reply:    HTTP 200               {"head":{"code":0,"msg":"ok"},"con":{...}}   or   {"head":{"code":-1,"msg":"..."},"con":{}}
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** Seed file, relative to the working directory unless the system property stubserver.seed names another. */
    static final String SEED = System.getProperty("stubserver.seed", "stubs/seed.json");

    static final Object LOCK = new Object();
    private static final Map<Integer, HttpServer> SERVERS = new HashMap<>();
    private static final Map<String, Op> OPS = new HashMap<>();
    private static Store store;

    /** One operation of the API: gets the request's con (and head), returns the reply's con. */
    interface Op {
        JSONObject run(Store s, JSONObject con, JSONObject head);
    }

    /** A business error: answered with code -1 and the message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static {
        op("/edu_app/user", 10002, ReplacementServer::login);
        op("/edu_app/user", 10005, ReplacementServer::userInfo);
        op("/edu_app/classroom", 50001, ReplacementServer::courseList);
        op("/edu_app/classroom", 500011, ReplacementServer::classMembers);
        op("/edu_app/contacts", 100007, ReplacementServer::friendList);
        HomeOps.register();
        CourseOps.register();
        ReportOps.register();
        AccountOps.register();
        SearchOps.register();
        UserOps.register();
        GuardianOps.register();
        WeaknessOps.register();
        ChatOps.register();
        WorkOps.register();
        ActionOps.register();
        ChampionOps.register();
        BoardOps.register();
    }

    private ReplacementServer() {
    }

    static void op(String path, int code, Op op) {
        OPS.put(path + " " + code, op);
    }

    /** Starts the servers once (later calls do nothing) and loads the seed on the first call. */
    public static synchronized void start() {
        if (store == null) {
            reset();
        }
        if (!SERVERS.isEmpty()) {
            return;
        }
        serve("api.edu.example", 8080, "/edu_app", ReplacementServer::handleApi);
        serve("res.edu.example", 8089, "/courseware", CourseOps::handleFile);
        serve("res.edu.example", 8089, "/upload_user", ChatOps::handleUpload);
        serve("res.edu.example", 8089, "/board", BoardOps::handleImage);
        serve("res.edu.example", 8089, "/", BoardOps::handlePicture);
        serve("hw.edu.example", 9090, "/edu_pc", ReplacementServer::handleApi);
        ChatServer.start("lb.classroom.example", 52288);
    }

    /** Puts the data back to the seed: tests call this since they change the data. */
    public static void reset() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            synchronized (LOCK) {
                store = new Store(text);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + SEED, e);
        }
    }

    static Store store() {
        synchronized (LOCK) {
            return store;
        }
    }

    /** Stops all listening servers; start() opens them again. */
    public static synchronized void stop() {
        for (HttpServer server : SERVERS.values()) {
            server.stop(0);
        }
        SERVERS.clear();
    }

    /** Adds a context on the host's address and port, opening the port the first time. */
    static void serve(String host, int port, String context, HttpHandler handler) {
        HttpServer server = SERVERS.get(port);
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stubserver-" + port);
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                SERVERS.put(port, server);
            }
            server.createContext(context, handler);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
    }

    private static void handleApi(HttpExchange ex) throws IOException {
        JSONObject head = new JSONObject(true);
        JSONObject con = new JSONObject();
        try {
            JSONObject body = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject reqHead = body.getJSONObject("head");
            JSONObject reqCon = body.containsKey("con") ? body.getJSONObject("con") : new JSONObject();
            int code = reqHead.getIntValue("code");
            Op op = OPS.get(ex.getRequestURI().getPath() + " " + code);
            if (op == null) {
                throw new Fail("unknown request " + code);
            }
            synchronized (LOCK) {
                con = op.run(store, reqCon, reqHead);
            }
            head.put("code", 0);
            head.put("msg", "ok");
        } catch (Fail f) {
            head.put("code", -1);
            head.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            head.put("code", -1);
            head.put("msg", "server error: " + e);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("head", head);
        reply.put("con", con);
        send(ex, reply);
    }

    static void send(HttpExchange ex, JSONObject reply) throws IOException {
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- /user ----

    /** 10002 login: con {userName, password (md5 hex), userType} → {USER_ID, CHCODE}. */
    static JSONObject login(Store s, JSONObject con, JSONObject head) {
        JSONObject user = s.userByName(con.getString("userName"));
        if (user == null || !user.getString("password").equalsIgnoreCase(con.getString("password"))
                || user.getIntValue("role") != con.getIntValue("userType")) {
            throw new Fail("用户名或密码错误");
        }
        long userId = user.getLongValue("user_id");
        JSONObject reply = new JSONObject(true);
        reply.put("USER_ID", userId);
        reply.put("CHCODE", s.newSession(userId));
        return reply;
    }

    /** 10005 user info: con {userId} → the UserInfo object. */
    static JSONObject userInfo(Store s, JSONObject con, JSONObject head) {
        JSONObject user = requireUser(s, con.getLongValue("userId"));
        return pick(user, Store.USER_INFO_KEYS);
    }

    // ---- /classroom ----

    /** 50001 course list: con {userId, page, pageSize, classType 1 recommended / 2 flagship / 3 own} → {LIST:[Mycourse]}. */
    static JSONObject courseList(Store s, JSONObject con, JSONObject head) {
        int classType = con.getIntValue("classType");
        List<JSONObject> found = new ArrayList<>();
        if (classType == 3) {
            found = s.coursesOf(con.getLongValue("userId"));
        } else if (classType == 1 || classType == 2) {
            String flag = classType == 1 ? "recommended" : "flagship";
            for (JSONObject c : s.courses) {
                if (c.getBooleanValue(flag)) {
                    found.add(c);
                }
            }
        } else {
            throw new Fail("unknown classType " + classType);
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : page(found, con)) {
            JSONObject item = pick(c, "course_type", "cr_id", "croom_type", "current_period", "grade_id", "grade_name",
                    "room_name", "room_price", "star_num", "subid", "teacher_id", "total_period");
            JSONObject teacher = s.user(c.getLongValue("teacher_id"));
            item.put("real_name", teacher == null ? "" : teacher.getString("real_name"));
            item.put("thumb_url", teacher == null ? "" : teacher.getString("head_url"));
            list.add(item);
        }
        return with("LIST", list);
    }

    /** 500011 class members: con {crId} → {List:[ClassMembInfo]}, the users enrolled in the course. */
    static JSONObject classMembers(Store s, JSONObject con, JSONObject head) {
        long crId = con.getLongValue("crId");
        if (s.course(crId) == null) {
            throw new Fail("课堂不存在");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : s.membersOf(crId)) {
            JSONObject item = new JSONObject(true);
            item.put("cr_id", crId);
            item.putAll(pick(u, "user_id", "user_name", "real_name", "sex", "head_url"));
            list.add(item);
        }
        return with("List", list);
    }

    // ---- /contacts ----

    /** 100007 friend list: con {userId} → {FRIENDLIST:[FriendInfo]}; type is the friend's role (0 student, 1 teacher). */
    static JSONObject friendList(Store s, JSONObject con, JSONObject head) {
        long userId = requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : s.friendshipsOf(userId)) {
            JSONObject friend = s.friendIn(f, userId);
            JSONObject item = pick(friend, "user_name", "head_url", "sex");
            item.put("type", friend.getIntValue("role"));
            item.put("userid", friend.getLongValue("user_id"));
            item.put("relationid", f.getIntValue("relationid"));
            list.add(item);
        }
        return with("FRIENDLIST", list);
    }

    // ---- helpers ----

    static JSONObject requireUser(Store s, long userId) {
        JSONObject user = s.user(userId);
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return user;
    }

    /** The page of the list asked for by con {page (1-based), pageSize}; pageSize 0 or less means all. */
    static List<JSONObject> page(List<JSONObject> list, JSONObject con) {
        int size = con.getIntValue("pageSize");
        if (size <= 0) {
            return list;
        }
        int from = (Math.max(1, con.getIntValue("page")) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            out.put(k, src.get(k));
        }
        return out;
    }

    static JSONObject with(String key, Object value) {
        JSONObject out = new JSONObject(true);
        out.put(key, value);
        return out;
    }
}
