// Stand-in for the native library OitMsgJNI behind com.quavovik.msg.MsgJNI, which cannot be had: a Robolectric
// shadow (registered in src/test/resources/robolectric.properties) that speaks to the replacement server's chat
// part (ChatServer) on the host and port JNICallbackService gives initJNI, and hands what the server sends to
// JNICallBack.callBackOrder as the native layer would. The class room part (room, hand, microphone, courseware
// playback) is a plain stand-in that notes each call in `calls`; the class server's start and end of a lesson come
// through startClass / endClass (the lesson and its page count from what the replacement server holds for the class)
// to JNICallBack.callBackBoard, as the native layer hands them on. Video and audio are not rendered.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavovik.msg.JNICallBack;
import com.quavovik.msg.MsgJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(MsgJNI.class)
public class ShadowMsgJNI {

    private static Socket socket;
    private static PrintWriter out;
    private static volatile JNICallBack handler;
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
                JNICallBack h = handler;
                if (h != null) {
                    h.callBackOrder(JSON.parseObject(line).getIntValue("type"), line);
                }
            }
        } catch (IOException e) {
            // connection closed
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

    @Implementation
    protected static boolean startPlayCwd(String url) {
        calls.add("startPlayCwd " + url);
        return new java.io.File(url).isFile();
    }

    @Implementation
    protected static void pausePlayCwd(boolean on) {
        calls.add("pausePlayCwd " + on);
    }

    @Implementation
    protected static void stopPlayCwd() {
        calls.add("stopPlayCwd");
    }

    /** The teacher starts the lesson of the course: its current period, with as many pages as that period has
     *  board backgrounds (at least one); type 1 = the backgrounds come from the server (10018). */
    public static void startClass(long crId) {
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
        handler.callBackBoard(2004, begin.toJSONString());
    }

    /** The teacher ends the lesson. */
    public static void endClass() {
        handler.callBackBoard(2005, "{}");
    }

    private static synchronized void write(JSONObject req) {
        if (out != null) {
            out.println(req.toJSONString());
        }
    }

    @Resetter
    public static void reset() {
        close();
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
