// Stand-in for the native library OitMsgJNI behind com.quavovik.msg.MsgJNI, which cannot be had: a Robolectric
// shadow (registered in src/test/resources/robolectric.properties) that speaks to the replacement server's chat
// part (ChatServer) on the host and port JNICallbackService gives initJNI, and hands what the server sends to
// JNICallBack as the native layer would: messages to callBackOrder; the class room's lesson (the start, the board
// events and the end that the teacher's client sends to the room joined by setDstRoom) to callBackBoard, line points
// (100) to callBackLine. startPlayCwd plays a courseware file (.cwd: a recorded lesson, one board event a line with
// its time "t" in ms, see CourseOps.lesson) through the same callbacks, with its length (14), the time each second
// (16) and the end (15); pausePlayCwd and stopPlayCwd act on that playback. Each class room call (room, hand,
// microphone, playback) is noted in `calls`; video and audio are not rendered.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.quavovik.msg.CPoint;
import com.quavovik.msg.JNICallBack;
import com.quavovik.msg.MsgJNI;
import com.quavovik.msg.NativeLineData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(MsgJNI.class)
public class ShadowMsgJNI {

    private static Socket socket;
    private static PrintWriter out;
    private static volatile JNICallBack handler;
    private static Thread player;
    private static volatile boolean paused;
    /** The class room calls so far, e.g. "setDstRoom 3001 2001", "myUpHand", "startPlayCwd <path>". */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static synchronized boolean initJNI(String ip, int port, boolean isOpenGles20) {
        close();
        try {
            Socket s = new Socket(ip, port);
            socket = s;
            out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8);
            Thread reader = new Thread(() -> read(s), "MsgJNI");
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject msg = JSON.parseObject(line);
                JNICallBack h = handler;
                if (h != null && "board".equals(msg.getString("op"))) {
                    board(h, msg);
                } else if (h != null) {
                    h.callBackOrder(msg.getIntValue("type"), line);
                }
            }
        } catch (IOException e) {
            // connection closed
        }
    }

    /** A board event: line points (100) as NativeLineData, the others as the JSON MessageHandler reads. */
    private static void board(JNICallBack h, JSONObject event) {
        int code = event.getIntValue("code");
        if (code == JNICallBack.LINEPOINT) {
            NativeLineData line = new NativeLineData();
            for (Object p : event.getJSONArray("points")) {
                line.dataVector.add(new CPoint(((JSONArray) p).getIntValue(0), ((JSONArray) p).getIntValue(1)));
            }
            h.callBackLine(line);
        } else {
            h.callBackBoard(code, event.toJSONString());
        }
    }

    @Implementation
    protected static void setEventHandler(JNICallBack callBack) {
        handler = callBack;
    }

    @Implementation
    protected static void detachEventHandler() {
        handler = null;
    }

    @Implementation
    protected static void releaseJNI() {
        close();
    }

    /** The first argument carries the user id (see JNICallbackService.initLogin). */
    @Implementation
    protected static void login(int mode, int attribute, String teachername, String name, String staffid, int lessonId) {
        JSONObject req = new JSONObject(true);
        req.put("op", "login");
        req.put("uid", mode);
        write(req);
    }

    /** Arguments as the app's only caller (ChatMessageSender) passes them: addressee id, addressee type, chat type,
     *  message type, content, file size, time length, 1. */
    @Implementation
    protected static void sendTextMessage(int fromid, int msgid, int toid, int type, String text, int ext1, int ext2, int ext3) {
        JSONObject req = new JSONObject(true);
        req.put("op", "send");
        req.put("dstId", fromid);
        req.put("dstType", msgid);
        req.put("chatType", toid);
        req.put("msgType", type);
        req.put("content", text);
        req.put("fileSize", ext1);
        req.put("timeLen", ext2);
        write(req);
    }

    @Implementation
    protected static void setDstRoom(int roomType, int roomid) {
        calls.add("setDstRoom " + roomType + " " + roomid);
        JSONObject req = new JSONObject(true);
        req.put("op", "room");
        req.put("roomId", roomType);
        write(req);
    }

    @Implementation
    protected static void myUpHand() {
        calls.add("myUpHand");
    }

    @Implementation
    protected static void startRecord() {
        calls.add("startRecord");
    }

    @Implementation
    protected static void stopRecord() {
        calls.add("stopRecord");
    }

    /** Reads the recorded lesson and plays it on a thread of its own; false if the file cannot be read as one. */
    @Implementation
    protected static synchronized boolean startPlayCwd(String url) {
        calls.add("startPlayCwd " + url);
        List<JSONObject> events = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(url), StandardCharsets.UTF_8)) {
                if (!line.isBlank()) {
                    events.add(JSON.parseObject(line));
                }
            }
        } catch (IOException | JSONException e) {
            return false;
        }
        stop();
        paused = false;
        player = new Thread(() -> play(events), "MsgJNI-cwd");
        player.setDaemon(true);
        player.start();
        return true;
    }

    /** Hands on each event at its time, the length first, the time each second played and the end last. */
    private static void play(List<JSONObject> events) {
        long length = events.isEmpty() ? 0 : events.get(events.size() - 1).getLongValue("t");
        length = (length + 999) / 1000 * 1000;
        played(14, length);
        try {
            int next = 0;
            for (long t = 0; ; ) {
                while (next < events.size() && events.get(next).getLongValue("t") <= t) {
                    JNICallBack h = handler;
                    if (h != null) {
                        board(h, events.get(next));
                    }
                    next++;
                }
                if (t >= length) {
                    break;
                }
                Thread.sleep(100);
                if (!paused) {
                    t += 100;
                    if (t % 1000 == 0) {
                        played(16, t);
                    }
                }
            }
        } catch (InterruptedException e) {
            return;   // stopped
        }
        played(15, 0);
    }

    private static void played(int code, long ms) {
        JNICallBack h = handler;
        if (h != null) {
            h.callBackBoard(code, "{\"value\":" + ms / 1000 + "}");
        }
    }

    @Implementation
    protected static void pausePlayCwd(boolean on) {
        calls.add("pausePlayCwd " + on);
        paused = on;
    }

    @Implementation
    protected static void stopPlayCwd() {
        calls.add("stopPlayCwd");
        stop();
    }

    private static synchronized void stop() {
        if (player != null) {
            player.interrupt();
            player = null;
        }
    }

    private static synchronized void write(JSONObject req) {
        if (out != null) {
            out.println(req.toJSONString());
        }
    }

    @Resetter
    public static void reset() {
        close();
        stop();
        handler = null;
        calls.clear();
    }

    private static synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
        socket = null;
        out = null;
    }
}
