// Chat part of the replacement server: stands in for the chat/class server that JNICallbackService names
// (CTRL_ACCESSSERVER_IP:CTRL_ACCESSSERVER_PORT), which cannot be had. A plain TCP server, one JSON object a line.
//
// Client → server:  {"op":"login","uid":N}
//                   {"op":"send","dstId","dstType","chatType" (0 one-to-one, 1 course group),"msgType","content","fileSize","timeLen"}
// Server → client:  {"type":3,"result":1,"detail":"ok"}              chat login answer
//                   {"type":59,"result":0,"msgId","dstType","time"}  result of the client's send (time in seconds)
//                   {"type":22,"msgId","srcId","srcType","dstId","dstType","chatType","msgType","content",
//                    "fileSize","timeLen","userName","time"}         a message to the client's user
// Messages are kept in the Store; one that finds its addressee offline stays unread for the session list (120001).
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
        try {
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject req = JSON.parseObject(line);
                if ("login".equals(req.getString("op"))) {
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
                } else if ("send".equals(req.getString("op")) && uid != 0) {
                    send(uid, req, out);
                }
            }
        } finally {
            ONLINE.remove(uid, out);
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
