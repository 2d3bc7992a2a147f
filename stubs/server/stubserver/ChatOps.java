// Chat answers of the replacement server (/chat 120001-120004, /user 100014) and the upload server
// (uploadUrl http://res.edu.example:8089/upload_user: POST /file/upload, GET /files/<name>).
// Messages come in through the chat socket server (ChatServer) and are kept in the Store.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatOps {

    private ChatOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/chat", 120001, ChatOps::sessions);
        ReplacementServer.op("/edu_app/chat", 120002, ChatOps::deleteSession);
        ReplacementServer.op("/edu_app/chat", 120003, ChatOps::messages);
        ReplacementServer.op("/edu_app/chat", 120004, ChatOps::markRead);
        ReplacementServer.op("/edu_app/user", 100014, ChatOps::userDetail);
    }

    /** 120001 session list: con {userId} → {SESSIONLIST:[Sessions]}, the latest message of each session, newest first. */
    static JSONObject sessions(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JSONObject m : s.messages) {
            int type = m.getIntValue("chatType");
            long src = m.getLongValue("srcid");
            long dst = m.getLongValue("dstid");
            long peer;
            if (type == 1) {
                JSONObject course = s.course(dst);
                boolean member = course != null && (course.getLongValue("teacher_id") == userId
                        || s.coursesOf(userId).contains(course));
                if (!member) {
                    continue;
                }
                peer = dst;
            } else if (src == userId || dst == userId) {
                peer = src == userId ? dst : src;
            } else {
                continue;
            }
            if (m.getIntValue("msgId") <= deletedUpTo(s, userId, type, peer)) {
                continue;
            }
            String key = type + "/" + peer;
            latest.remove(key);
            latest.put(key, m);
            unread.merge(key, m.getJSONArray("unread").contains(userId) ? 1 : 0, Integer::sum);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : latest.entrySet()) {
            JSONObject m = e.getValue();
            int type = m.getIntValue("chatType");
            long src = m.getLongValue("srcid");
            long peerId = type == 1 ? src : (src == userId ? m.getLongValue("dstid") : src);
            JSONObject peer = s.user(peerId);
            JSONObject item = new JSONObject(true);
            item.put("id", list.size() + 1);
            item.put("sessionId", list.size() + 1);
            item.put("userId", peerId);
            item.put("uerType", peer.getIntValue("role"));
            item.put("userName", peer.getString("real_name"));
            item.put("headPortrait", peer.getString("head_url"));
            item.put("sex", peer.getIntValue("sex"));
            for (String k : new String[] {"msgId", "msgType", "content", "createTime"}) {
                item.put(k, m.get(k));
            }
            item.put("offlinecount", unread.get(e.getKey()));
            item.put("sessiontype", type);
            item.put("groupid", type == 1 ? m.getLongValue("dstid") : 0);
            list.add(0, item);
        }
        return ReplacementServer.with("SESSIONLIST", list);
    }

    private static int deletedUpTo(Store s, long userId, int type, long dstId) {
        int upTo = 0;
        for (JSONObject d : s.deletedSessions) {
            if (d.getLongValue("user_id") == userId && d.getIntValue("sessionType") == type
                    && d.getLongValue("dstId") == dstId) {
                upTo = Math.max(upTo, d.getIntValue("msgId"));
            }
        }
        return upTo;
    }

    /** 120002 delete session: con {userId, sessionType, dstId}; its messages no longer make a session for the user. */
    static JSONObject deleteSession(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> msgs = s.sessionMessages(userId, con.getIntValue("sessionType"), con.getLongValue("dstId"));
        if (msgs.isEmpty()) {
            throw new ReplacementServer.Fail("会话不存在");
        }
        JSONObject d = ReplacementServer.pick(con, "sessionType", "dstId");
        d.put("user_id", userId);
        d.put("msgId", msgs.get(msgs.size() - 1).getIntValue("msgId"));
        s.deletedSessions.add(d);
        return new JSONObject();
    }

    /** 120003 messages: con {userId, sessionType, dstId, inorder 1, msgId, pageSize} → {CHATLIST:[ChatMsg]}, the
     *  pageSize messages before msgId, newest first. */
    static JSONObject messages(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> msgs = s.sessionMessages(userId, con.getIntValue("sessionType"), con.getLongValue("dstId"));
        for (int i = msgs.size() - 1; i >= 0 && list.size() < con.getIntValue("pageSize"); i--) {
            JSONObject m = msgs.get(i);
            if (m.getIntValue("msgId") < con.getIntValue("msgId")) {
                list.add(ReplacementServer.pick(m, "msgId", "srcid", "dstid", "msgType", "createTime", "fileSize",
                        "timeLen", "content"));
            }
        }
        return ReplacementServer.with("CHATLIST", list);
    }

    /** 120004 mark read: con {userId, sessionType, dstId}; the session's messages no longer count unread. */
    static JSONObject markRead(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        for (JSONObject m : s.sessionMessages(userId, con.getIntValue("sessionType"), con.getLongValue("dstId"))) {
            s.markRead(m, userId);
        }
        return new JSONObject();
    }

    /** 100014 user detail: con {userId} → UserInfoChat {user_id, user_name, real_name, head_url}. */
    static JSONObject userDetail(Store s, JSONObject con, JSONObject head) {
        return ReplacementServer.pick(ReplacementServer.requireUser(s, con.getLongValue("userId")),
                "user_id", "user_name", "real_name", "head_url");
    }

    /** POST /upload_user/file/upload?userId= (multipart: fileType, file) → UpFileRespBean JSON; GET /upload_user/files/<name>. */
    static void handleUpload(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Store s = ReplacementServer.store();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/upload_user/files/")) {
            byte[] data;
            synchronized (ReplacementServer.LOCK) {
                data = s.files.get(path.substring("/upload_user/files/".length()));
            }
            ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            if (data != null) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
            return;
        }
        JSONObject reply = new JSONObject(true);
        String query = ex.getRequestURI().getQuery();
        long userId = query == null || !query.matches("(.*&)?userId=\\d+(&.*)?") ? 0
                : Long.parseLong(query.replaceAll("(.*&)?userId=(\\d+).*", "$2"));
        Map<String, Part> parts = multipart(ex);
        Part file = parts.get("file");
        if (!path.equals("/upload_user/file/upload") || s.user(userId) == null || file == null
                || parts.get("fileType") == null) {
            reply.put("status", 1);
        } else {
            String name;
            synchronized (ReplacementServer.LOCK) {
                name = userId + "_" + (s.files.size() + 1) + "_" + file.fileName;
                s.files.put(name, file.data);
            }
            String url = "http://res.edu.example:8089/upload_user/files/" + name;
            reply.put("status", 0);
            reply.put("fileUrl", url);
            reply.put("thumbUrl", url);
            reply.put("hostUrl", "http://res.edu.example:8089/upload_user");
        }
        ReplacementServer.send(ex, reply);
    }

    private static final class Part {
        String fileName;
        byte[] data;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, Part> multipart(HttpExchange ex) throws IOException {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Part p = new Part();
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            p.fileName = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            parts.put(name, p);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
