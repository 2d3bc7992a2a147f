// Stand-in for the native library OitMsgJNI behind com.quavovik.msg.MsgJNI, which cannot be had: a Robolectric
// shadow (registered in src/test/resources/robolectric.properties) that speaks to the replacement server's chat
// part (ChatServer) on the host and port JNICallbackService gives initJNI, and hands what the server sends to
// JNICallBack.callBackOrder as the native layer would. Class video, audio and board calls do nothing.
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

@Implements(MsgJNI.class)
public class ShadowMsgJNI {

    private static Socket socket;
    private static PrintWriter out;
    private static volatile JNICallBack handler;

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

    private static synchronized void write(JSONObject req) {
        if (out != null) {
            out.println(req.toJSONString());
        }
    }

    @Resetter
    public static void reset() {
        close();
        handler = null;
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
