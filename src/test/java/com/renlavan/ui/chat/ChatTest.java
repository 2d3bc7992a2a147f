/*
 * Tests chat between the app's logged-in user and a second user who talks to the chat server over
 * a raw socket, one JSON object per line. setUp clears the static database and chat-manager
 * singletons and logs in again. openMain creates the chat service that MainActivity only asks to
 * start. otherUser connects and logs in the second user. Tests then send frames from the socket
 * and watch the app's screens, or make the app send and read the frame off the socket. idleUntil
 * interleaves main-looper time with real sleeps, because socket replies arrive on other threads.
 */
package com.renlavan.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavovik.msg.JNICallbackService;
import com.renlavan.R;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.buslogic.chat.ChatApi;
import com.renlavan.buslogic.chat.ChatManager;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.db.ConsultDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.ui.search.FindCourseDetailActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/**
 * Chat between the app's user (xiaoming, 1001) and a second user (xiaogang, 1003) whose device is a
 * plain client of the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The second user's connection. It is opened by otherUser and closed in tearDown.
     */
    private Socket other;
    private PrintWriter otherOut;
    /**
     * Reads the server's replies one JSON line at a time. readLine blocks with no timeout.
     */
    private BufferedReader otherIn;

    @Before
    public void setUp() throws Exception {
        // Start and reset give each test the server's initial sessions, friends and messages.
        ReplacementServer.start();
        ReplacementServer.reset();
        // the local tables and the chat manager are static: a new login starts them afresh
        for (Class<?> c : new Class<?>[] {DatabaseManager.class, ChatManager.class}) {
            Field instance = c.getDeclaredField("instance");
            // setAccessible lets the test write the field whatever its declared access, and it
            // must run before the login below starts these objects again.
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // result stays null until the callback fires, and then it must hold code 0.
        final Object[] result = new Object[1];
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (code, msg, data) -> result[0] = code);
        idleUntil(() -> result[0] != null);
        assertEquals(0, result[0]);
    }

    @After
    public void tearDown() throws Exception {
        if (other != null) {
            other.close();
        }
    }

    /**
     * Polls up to 300 times. Each round advances the main looper by 100 ms and sleeps 50 ms of
     * real time so socket threads can run, about 15 s of wall time in all. If the condition is
     * still false, it fails with the message timed out.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens the main screen and runs the chat service it starts (the system would). */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asks for JNICallbackService, but Robolectric only records the request, so
        // the service is created here from the recorded intent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JNICallbackService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(JNICallbackService.class, service).create();
        return main;
    }

    private JSONObject otherUser(long uid) throws Exception {
        // Each call replaces other, so a test works with one second user at a time.
        other = new Socket("lb.classroom.example", 52288);
        otherOut = new PrintWriter(other.getOutputStream(), true, StandardCharsets.UTF_8);
        otherIn = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
        // Login is one JSON line, and the first reply line is returned parsed; tests expect result
        // 1 from it.
        otherOut.println("{\"op\":\"login\",\"uid\":" + uid + "}");
        return JSON.parseObject(otherIn.readLine());
    }

    @Test
    public void textGoesBothWaysThroughTheChatServer() throws Exception {
        Activity main = openMain();
        assertEquals(1, otherUser(1003).getIntValue("result"));

        // xiaogang writes to xiaoming: the app stores it unread and the chat tab counts it
        otherOut.println("{\"op\":\"send\",\"dstId\":1001,\"dstType\":0,\"chatType\":0,\"msgType\":0,"
                + "\"content\":\"你好\",\"fileSize\":0,\"timeLen\":0}");
        // After a send, the sender's next line has type 59.
        assertEquals(59, JSON.parseObject(otherIn.readLine()).getIntValue("type"));
        TextView chatTab = (TextView) main.findViewById(R.id.tab_chat);
        // The chat tab's label ends with the unread count, so a trailing " 1" means one unread
        // message.
        idleUntil(() -> chatTab.getText().toString().endsWith(" 1"));

        // xiaoming answers through the app's chat manager: it reaches xiaogang
        ChatMessage reply = new ChatMessage();
        reply.setDestUid(1003);
        reply.setSourceUid(1001);
        reply.setMsgtype(ChatMessage.MSG_TYPE_TEXT);
        reply.setContent("你好，小刚");
        final boolean[] sent = new boolean[1];
        // The callback runs later, so the frame is read off the socket first and the sent flag is
        // awaited afterwards.
        ChatManager.getInstance().sendMessage(reply, false, (ok, m) -> sent[0] = ok);
        JSONObject got = JSON.parseObject(otherIn.readLine());
        // The delivered frame has type 22, the sender's id 1001, and the content unchanged.
        assertEquals(22, got.getIntValue("type"));
        assertEquals(1001, got.getIntValue("srcId"));
        assertEquals("你好，小刚", got.getString("content"));
        idleUntil(() -> sent[0]);
        assertEquals(ChatMessage.SEND_SUCCESS, reply.getStatus());
    }

    /** A message left while offline makes a session with one unread; the contacts list shows the friends. */
    @Test
    public void sessionsAndFriendsOnTheChatTab() throws Exception {
        // The message is sent before the main screen opens, so the app picks it up as left while
        // offline.
        assertEquals(1, otherUser(1003).getIntValue("result"));
        otherOut.println("{\"op\":\"send\",\"dstId\":1001,\"dstType\":0,\"chatType\":0,\"msgType\":0,"
                + "\"content\":\"在吗\",\"fileSize\":0,\"timeLen\":0}");
        assertEquals(59, JSON.parseObject(otherIn.readLine()).getIntValue("type"));

        MainActivity main = openMain();
        main.findViewById(R.id.tab_chat).performClick();
        // More than two rows must exist, and the session of interest is read at position 1.
        idleUntil(() -> main.findViewById(R.id.listView) != null
                && ((ListView) main.findViewById(R.id.listView)).getAdapter() != null
                && ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount() > 2);
        ListView sessions = main.findViewById(R.id.listView);
        View row = sessions.getAdapter().getView(1, null, sessions);
        assertEquals("在吗", ((TextView) row.findViewById(R.id.univernumber)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_badge)).getText().toString());

        // Deleting the session asks the server (120002): the row goes, and so does the session on the server.
        int count = sessions.getAdapter().getCount();
        row.findViewById(R.id.deletbutton).performClick();
        idleUntil(() -> sessions.getAdapter().getCount() == count - 1);
        Object[] left = { null };
        ChatApi.getInstance().listSessions(1001, (c, msg, data) -> left[0] = data);  // 120001
        idleUntil(() -> left[0] != null);
        // The server's list must no longer hold a session with user 1003.
        assertTrue(((java.util.List<?>) left[0]).stream().noneMatch(o -> ((Sessions) o).getUserId() == 1003));

        main.findViewById(R.id.chat_contact_tablayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView friends = main.findViewById(R.id.im_friend_list_listView);
        // The contacts tab holds exactly two friends.
        assertEquals(2, friends.getAdapter().getCount());
    }

    /** A class whose last message is the user's own still leaves the session list to its listener. */
    @Test
    public void sessionsComeBackWhenTheUsersOwnMessageIsTheLastOfAClass() throws Exception {
        // Here the socket logs in as 1001 itself, so the message is the user's own, sent to group
        // 3001 with dstType 3 and chatType 1.
        assertEquals(1, otherUser(1001).getIntValue("result"));
        otherOut.println("{\"op\":\"send\",\"dstId\":3001,\"dstType\":3,\"chatType\":1,\"msgType\":0,"
                + "\"content\":\"老师好\",\"fileSize\":0,\"timeLen\":0}");
        assertEquals(59, JSON.parseObject(otherIn.readLine()).getIntValue("type"));
        Object[] listed = { null };
        ChatApi.getInstance().listSessions(1001, (c, msg, data) -> listed[0] = data);  // 120001
        idleUntil(() -> listed[0] != null);
        // The session list must still include group 3001.
        assertTrue(((java.util.List<?>) listed[0]).stream().anyMatch(o -> ((Sessions) o).getGroupid() == 3001));
    }

    /** From the contacts list into the chat with a friend; text goes out, a reply shows; blank text is refused. */
    @Test
    public void textChatWithAFriend() throws Exception {
        assertEquals(1, otherUser(1003).getIntValue("result"));
        MainActivity main = openMain();
        main.findViewById(R.id.tab_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.chat_contact_tablayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView friends = main.findViewById(R.id.im_friend_list_listView);
        Intent open = null;
        // Rows are clicked in turn until one starts a chat with user 1003; a click that starts
        // nothing leaves open null and the loop goes on.
        for (int at = 0; open == null || open.getIntExtra("userId", 0) != 1003; at++) {
            friends.performItemClick(null, at, 0);
            open = shadowOf(main).getNextStartedActivity();
        }
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();

        EditText input = chat.findViewById(R.id.et_content);
        // Text made only of spaces counts as blank and must be refused with a toast.
        input.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("周末一起做题");
        chat.findViewById(R.id.btn_send).performClick();
        // The typed text must reach the friend's socket unchanged.
        JSONObject got = JSON.parseObject(otherIn.readLine());
        assertEquals("周末一起做题", got.getString("content"));

        otherOut.println("{\"op\":\"send\",\"dstId\":1001,\"dstType\":0,\"chatType\":0,\"msgType\":0,"
                + "\"content\":\"好啊\",\"fileSize\":0,\"timeLen\":0}");
        // The friend's reply must become the last item in the message adapter.
        idleUntil(() -> "好啊".equals(((ChatMessage) chat.messageAdapter.getItem(chat.messageAdapter.getCount() - 1)).getContent()));
    }

    /** A photo from the camera screen is uploaded and its URL sent; the picture a friend sends opens in the viewer. */
    @Test
    public void pictureGoesUpAsAUrlAndOpensInTheViewer() throws Exception {
        assertEquals(1, otherUser(1003).getIntValue("result"));
        openMain();
        // The chat is opened straight from an intent with userId 1003, the user name, and
        // relationType 0.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", 1003).putExtra("userName", "xiaogang").putExtra("relationType", 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();

        // External storage is marked as mounted before the photo flow runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the device's storage
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small 8 by 8 JPEG gives the upload real image bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        chat.findViewById(R.id.btn_send).performClick();   // the function menu: album, video file, photo, video
        shadowOf(Looper.getMainLooper()).idle();
        GridView menu = chat.findViewById(R.id.dynamic_grid_item);
        // Position 2 is the photo item, and the camera screen it starts must receive state 1.
        menu.performItemClick(null, 2, 2);
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(1, camera.getIntExtra("state", 0));
        // The camera screen answers with result code 1 and the photo path in the thumb extra.
        shadowOf(chat).receiveResult(camera, 1, new Intent().putExtra("thumb", photo.getPath()));
        JSONObject got = null;
        // The upload comes before the send, so the socket is polled without blocking. available()
        // avoids a readLine that could wait forever, and there are at most 50 rounds.
        for (int i = 0; i < 50 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            got = other.getInputStream().available() > 0 ? JSON.parseObject(otherIn.readLine()) : null;
        }
        assertEquals(ChatMessage.MSG_TYPE_IMAGE, got.getIntValue("msgType"));
        String url = got.getString("content");
        assertTrue(url, url.startsWith("http://res.edu.example:8089/upload_user/files/"));
        // Fetching the URL must return as many bytes as the local file holds.
        assertEquals(photo.length(), new URL(url).openStream().readAllBytes().length);

        int shown = chat.messageAdapter.getCount();
        otherOut.println("{\"op\":\"send\",\"dstId\":1001,\"dstType\":0,\"chatType\":0,\"msgType\":1,"
                + "\"content\":\"" + url + "\",\"fileSize\":0,\"timeLen\":0}");
        // The friend sends the same URL back as msgType 1, and a new row must appear.
        idleUntil(() -> chat.messageAdapter.getCount() > shown);
        ListView list = chat.findViewById(R.id.xlistview);
        View row = chat.messageAdapter.getView(chat.messageAdapter.getCount() - 1, null, list);
        // Clicking the left image of the newest row, the received message, must open
        // ViewPagerActivity with the URL first in key_url.
        row.findViewById(R.id.left_image).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(url, viewer.getStringArrayExtra("key_url")[0]);
    }

    /** A chat with a teacher who is not a friend (ask=1, as the session list marks it) goes out as a consult message. */
    @Test
    public void askATeacherWhoIsNotAFriend() throws Exception {
        // Viewing a course of lilaoshi (not a friend) keeps the teacher as a consult contact.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FindCourseDetailActivity.class)
                .putExtra("crId", 3004L).putExtra("teacherId", 2002L);
        Robolectric.buildActivity(FindCourseDetailActivity.class, detail).setup();
        ConsultDao consults = DatabaseManager.getDao(ConsultDao.class, TableId.ID_CONSULT);
        // The consult record appears asynchronously once the course detail has loaded.
        idleUntil(() -> consults.findConsult(2002) != null);
        // The teacher, 2002, logs in on the socket to leave a message.
        assertEquals(1, otherUser(2002).getIntValue("result"));
        otherOut.println("{\"op\":\"send\",\"dstId\":1001,\"dstType\":0,\"chatType\":0,\"msgType\":0,"
                + "\"content\":\"有问题可以问我\",\"fileSize\":0,\"timeLen\":0}");
        assertEquals(59, JSON.parseObject(otherIn.readLine()).getIntValue("type"));

        MainActivity main = openMain();
        main.findViewById(R.id.tab_chat).performClick();
        ListView[] sessions = { null };
        idleUntil(() -> (sessions[0] = main.findViewById(R.id.listView)) != null && sessions[0].getAdapter() != null
                && sessions[0].getAdapter().getCount() > 2);
        // Position 1 is the teacher's session, and its intent carries ask 1.
        sessions[0].performItemClick(null, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("ask", 0));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("这道题怎么做");
        chat.findViewById(R.id.btn_send).performClick();
        JSONObject got = JSON.parseObject(otherIn.readLine());
        // A consult message goes out with msgType 50 and dstType 1, and the typed text unchanged.
        assertEquals(50, got.getIntValue("msgType"));
        assertEquals(1, got.getIntValue("dstType"));
        assertEquals("这道题怎么做", got.getString("content"));
    }
}
