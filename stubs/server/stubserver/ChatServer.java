// Chat part of the replacement server: stands in for the chat/class server that JNICallbackService names
// (CTRL_ACCESSSERVER_IP:CTRL_ACCESSSERVER_PORT), which cannot be had. A plain TCP server, one JSON object a line.
//
// Client → server:  {"op":"login","uid":N}
//                   {"op":"send","dstId","dstType","chatType" (0 one-to-one, 1 course group),"msgType","content","fileSize","timeLen"}
//                   {"op":"room","roomId"}        a student's MsgJNI.setDstRoom: joins the class room (the course's crId;
//                                                 0 none) and gets the lesson going on there so far
//                   {"op":"start","roomId"}       a teacher's client starts the lesson of the course's room
//                   {"op":"board","code",...}     the teacher's board event: the type code JNICallBack gets and the fields
//                                                 MessageHandler reads (code 100: "points" [[x,y],...])
//                   {"op":"end"}                  the teacher ends the lesson
// Server → client:  {"type":3,"result":1,"detail":"ok"}              chat login answer
//                   {"type":59,"result":0,"msgId","dstType","time"}  result of the client's send (time in seconds)
//                   {"type":22,"msgId","srcId","srcType","dstId","dstType","chatType","msgType","content",
//                    "fileSize","timeLen","userName","time"}         a message to the client's user
//                   {"op":"board","code",...}                        to the students in the room: the start (code 2004,
//                    with the course's current period and its number of board pages from the Store), each board
//                    event as the teacher sent it, and the end (2005)
// Messages are kept in the Store; one that finds its addressee offline stays unread for the session list (120001).
// A lesson lasts until its end or until its teacher's client goes.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ChatServer {

    private static final Map<Long, PrintWriter> ONLINE = new ConcurrentHashMap<>();
    /** The class room each student's connection is in, and the lines of each room's lesson so far. */
    private static final Map<PrintWriter, Long> IN_ROOM = new ConcurrentHashMap<>();
    private static final Map<Long, List<String>> LESSONS = new ConcurrentHashMap<>();
    private static ServerSocket socket;

    private ChatServer() {
    }

    static synchronized void start(String host, int port) {
        if (socket != null) {
            return;
        }
        try {
            socket = new ServerSocket(port, 50, InetAddress.getByName(host));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
        daemon(() -> {
            while (true) {
                Socket client = socket.accept();
                daemon(() -> serve(client));
            }
        });
    }

    private interface IoRun {
        void run() throws IOException;
    }

    private static void daemon(IoRun r) {
        Thread t = new Thread(() -> {
            try {
                r.run();
            } catch (IOException e) {
                // connection closed
            }
        }, "stubserver-chat");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        PrintWriter out = new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8);
        long uid = 0;
        long teaching = 0;
        try {
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject req = JSON.parseObject(line);
                String op = req.getString("op");
                if ("login".equals(op)) {
                    uid = req.getLongValue("uid");
                    boolean known = ReplacementServer.store().user(uid) != null;
                    if (known) {
                        ONLINE.put(uid, out);
                    }
                    JSONObject reply = new JSONObject(true);
                    reply.put("type", 3);
                    reply.put("result", known ? 1 : 0);
                    reply.put("detail", known ? "ok" : "用户不存在");
                    out.println(reply.toJSONString());
                } else if ("send".equals(op) && uid != 0) {
                    send(uid, req, out);
                } else if ("room".equals(op) && uid != 0) {
                    synchronized (LESSONS) {
                        IN_ROOM.put(out, req.getLongValue("roomId"));
                        for (String l : LESSONS.getOrDefault(req.getLongValue("roomId"), List.of())) {
                            out.println(l);
                        }
                    }
                } else if ("start".equals(op) && uid != 0) {
                    teaching = req.getLongValue("roomId");
                    LESSONS.put(teaching, new ArrayList<>());
                    toRoom(teaching, begin(teaching).toJSONString());
                } else if ("board".equals(op) && teaching != 0) {
                    toRoom(teaching, line);
                } else if ("end".equals(op) && teaching != 0) {
                    toRoom(teaching, "{\"op\":\"board\",\"code\":2005}");
                    LESSONS.remove(teaching);
                    teaching = 0;
                }
            }
        } finally {
            ONLINE.remove(uid, out);
            IN_ROOM.remove(out);
            if (teaching != 0) {
                LESSONS.remove(teaching);
            }
        }
    }

    /** The start of the course's lesson (2004): its current period, with as many pages as that period has board
     *  backgrounds (at least one); nscType 1 = the backgrounds come from the server (10018). */
    private static JSONObject begin(long crId) {
        JSONObject begin = new JSONObject(true);
        synchronized (ReplacementServer.LOCK) {
            Store s = ReplacementServer.store();
            int period = s.course(crId).getIntValue("current_period");
            int pages = 0;
            for (JSONObject p : s.boardPages) {
                if (p.getLongValue("cr_id") == crId && p.getIntValue("period_num") == period) {
                    pages++;
                }
            }
            begin.put("op", "board");
            begin.put("code", 2004);
            begin.put("duration", 2700);
            begin.put("speek", 1);
            begin.put("write", 0);
            begin.put("uphand", 1);
            begin.put("pause", 0);
            begin.put("pagecount", Math.max(1, pages));
            begin.put("currperiod", period);
            begin.put("currpage", 0);
            begin.put("nscType", pages > 0 ? 1 : 0);
        }
        return begin;
    }

    /** Adds the line to the room's lesson and passes it to the students in the room. */
    private static void toRoom(long room, String line) {
        synchronized (LESSONS) {
            LESSONS.get(room).add(line);
            for (Map.Entry<PrintWriter, Long> e : IN_ROOM.entrySet()) {
                if (e.getValue() == room) {
                    e.getKey().println(line);
                }
            }
        }
    }

    /** Stores the message, answers the sender and delivers it to each addressee online. */
    private static void send(long uid, JSONObject req, PrintWriter out) {
        JSONObject msg;
        List<Long> to = new ArrayList<>();
        Store s = ReplacementServer.store();
        synchronized (ReplacementServer.LOCK) {
            long dst = req.getLongValue("dstId");
            if (req.getIntValue("chatType") == 1) {
                for (JSONObject m : s.membersOf(dst)) {
                    to.add(m.getLongValue("user_id"));
                }
                JSONObject course = s.course(dst);
                if (course != null) {
                    to.add(course.getLongValue("teacher_id"));
                }
            } else {
                to.add(dst);
            }
            to.remove(uid);
            msg = s.addMessage(uid, req, to);
            for (Long u : to) {
                if (ONLINE.containsKey(u)) {
                    s.markRead(msg, u);
                }
            }
        }
        JSONObject sent = new JSONObject(true);
        sent.put("type", 59);
        sent.put("result", 0);
        sent.put("msgId", msg.getIntValue("msgId"));
        sent.put("dstType", req.getIntValue("dstType"));
        sent.put("time", msg.getLongValue("createTime") / 1000);
        out.println(sent.toJSONString());
        JSONObject push = new JSONObject(true);
        push.put("type", 22);
        push.put("msgId", msg.getIntValue("msgId"));
        push.put("srcId", uid);
        push.put("srcType", s.user(uid).getIntValue("role"));
        for (String k : new String[] {"dstId", "dstType", "chatType", "msgType", "content", "fileSize", "timeLen"}) {
            push.put(k, req.get(k));
        }
        push.put("userName", s.user(uid).getString("real_name"));
        push.put("time", msg.getLongValue("createTime") / 1000);
        for (Long u : to) {
            PrintWriter w = ONLINE.get(u);
            if (w != null) {
                w.println(push.toJSONString());
            }
        }
    }
}
