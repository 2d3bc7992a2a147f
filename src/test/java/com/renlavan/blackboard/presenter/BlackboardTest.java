/*
 * Class room tests built on the replacement server. Each test logs in and starts the message
 * service as the app does. A raw socket plays the teacher, and its JSON commands drive what the
 * student's BlackboardActivity shows. The shadowed native layer records its calls in
 * ShadowMsgJNI.calls, which the tests check. Drawn pixels are checked by rendering board pages and
 * counting the pen's red.
 */
package com.renlavan.blackboard.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavovik.msg.JNICallbackService;
import com.renlavan.R;
import com.renlavan.blackboard.view.SubBoardView;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.buslogic.evaluate.EvaluateApi;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.blackboard.BlackboardActivity;
import com.renlavan.ui.course.MyCourseDetailActivity;
import com.umeng.socialize.ShareAction;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ReplacementServer;
import stubserver.ShadowMsgJNI;

/** The class room: a live class from the course page (room, the teacher's lesson and board through the class
 *  server, backgrounds 10018, members 90001, hand, quick evaluation 60002), sharing it, and a courseware replay. */
@RunWith(RobolectricTestRunner.class)
public class BlackboardTest {

    /**
     * Opened only by tests that need the teacher, and closed in tearDown.
     */
    private Socket teacher;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        ReplacementServer.reset();
        // Unlike Session.login, this waits for code 0 itself, so a failed login shows up as a
        // timeout.
        final int[] code = { 1 };
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (c, msg, data) -> code[0] = c);
        await(() -> code[0] == 0);
        Robolectric.buildService(JNICallbackService.class).create();
        JNICallbackService.initLogin(BaseApi.getUserId(), BaseApi.getUserToken(), null, 0);   // as MainActivity does
        // Grants the overlay permission, so screens that check it carry on.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() throws IOException {
        if (teacher != null) {
            teacher.close();
        }
    }

    /** The teacher's device (wanglaoshi, 2001): a plain client of the class server. */
    private PrintWriter teacher() throws IOException {
        // The writer flushes on every println, so each JSON line reaches the server as soon as it
        // is written. The first line logs in as user 2001, the course's teacher in join.
        teacher = new Socket("lb.classroom.example", 52288);
        PrintWriter out = new PrintWriter(teacher.getOutputStream(), true, StandardCharsets.UTF_8);
        out.println("{\"op\":\"login\",\"uid\":2001}");
        return out;
    }

    /** Pixels in the pen's red (200, 0, 0) in rows top..bottom of the board page as it draws itself. */
    private static int red(SubBoardView page, int top, int bottom) {
        // The page draws itself into a bitmap of its own current size. Rows run from top inclusive
        // to bottom exclusive, across the full width.
        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                // Only exact opaque matches count. Antialiased edge pixels in blended shades are
                // left out.
                n += shot.getPixel(x, y) == Color.rgb(200, 0, 0) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * 300 rounds of 100 ms fake time plus 50 ms of real sleep, about 15 s of real time at most,
     * then fails if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Idles the main looper for steps of 150 ms of real time, whatever happens. */
    private static void idle(int steps) throws InterruptedException {
        // Used to let time pass where the test needs nothing to change, so it never checks a
        // condition.
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(150);
        }
    }

    /** Rows of the member list popup (headers and footers aside), 0 while it is not shown. */
    private static int members(Activity screen) {
        // The member list lives in a popup window, so it is looked up among the window manager's
        // views rather than in the activity's own tree.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
            ListView list = v.findViewById(R.id.listview2);
            if (list != null) {
                return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
            }
        }
        return 0;
    }

    /** Course 3001's page, "上课": the class room as MyCourseDetailActivity opens it. */
    private static BlackboardActivity join() throws InterruptedException {
        // Course 3001 taught by 2001, with type 1, which is how the course page is opened for a
        // class.
        Intent open = new Intent().putExtra("crId", 3001L).putExtra("teacherId", 2001L).putExtra("type", 1);
        MyCourseDetailActivity course = Robolectric.buildActivity(MyCourseDetailActivity.class,
                open.setClassName("com.renlavan", MyCourseDetailActivity.class.getName())).setup().get();
        // Waits until the course page has loaded its course detail before clicking, so the click
        // acts on a loaded course.
        await(() -> ReflectionHelpers.getField(course, "courseDetail") != null);
        course.findViewById(R.id.blackboard_layout).performClick();
        Intent started = shadowOf(course).getNextStartedActivity();
        // The class room is built from the very intent the course page started.
        return Robolectric.buildActivity(BlackboardActivity.class, started).setup().get();
    }

    @Test
    public void joinsALiveClassSeesTheTeachersBoardAndEvaluatesAtTheEnd() throws Exception {
        BlackboardActivity board = join();
        // Joining sets the target room to the course and its teacher in the native layer.
        assertTrue(ShadowMsgJNI.calls.contains("setDstRoom 3001 2001"));

        BlackboardPresenter engine = ReflectionHelpers.getField(board, "engine");
        PrintWriter teacher = teacher();
        // The teacher's start message makes the server send the room's board pages. The test waits
        // for both of them.
        teacher.println("{\"op\":\"start\",\"roomId\":3001}");
        await(() -> engine.bitmapInfos.size() == 2);
        assertEquals("http://res.edu.example:8089/board/7001.png", engine.bitmapInfos.get(0).getPage_url());

        // Code 1 sets a pen 4 wide in (200, 0, 0). Code 100 draws a stroke along y = 300 from x
        // 100 to 300. Code 2 writes a text box at y 360 that is 40 high.
        teacher.println("{\"op\":\"board\",\"code\":1,\"width\":4,\"style\":0,\"cr\":200,\"cg\":0,\"cb\":0}");
        teacher.println("{\"op\":\"board\",\"code\":100,\"points\":[[100,300],[300,300]]}");
        teacher.println("{\"op\":\"board\",\"code\":2,\"type\":1,\"text\":\"x+1=2\",\"x\":100,\"y\":360,"
                + "\"w\":200,\"h\":40,\"size\":1,\"fontSize\":28}");
        SubBoardView page = engine.pages.get(0);
        // Two elements, the stroke and the text. The pen setting adds none.
        await(() -> page.elements.size() == 2);
        // The stroke's rows 290–310 surround its y of 300. The text's rows 360–400 are its box
        // from y to y + h.
        assertTrue("stroke", red(page, 290, 310) > 0);
        assertTrue("text", red(page, 360, 400) > 0);

        // In this presenter prevButton is the hand-raise button, as the recorded myUpHand call
        // shows.
        engine.prevButton.performClick();
        assertTrue(ShadowMsgJNI.calls.contains("myUpHand"));
        board.showMemberList();
        await(() -> members(board) == 2);

        // Ending the class brings up the evaluation dialog. Clicking its shi button sends the
        // quick evaluation.
        teacher.println("{\"op\":\"end\"}");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.shi).performClick();
        CompareInfo[] lesson = { null };
        // The evaluation list is asked for again on every round until entry 6002 comes back with
        // type 1. Each callback overwrites the shared slot, so a stale answer is replaced by a
        // later one.
        await(() -> {
            if (lesson[0] == null || lesson[0].getType() != 1) {
                EvaluateApi.getInstance().listEvaluations(1001, 1, 10, (c, m, d) -> {
                    for (CompareInfo e : (List<CompareInfo>) d) {
                        if (e.getEv_id() == 6002) {
                            lesson[0] = e;
                        }
                    }
                });
            }
            return lesson[0] != null && lesson[0].getType() == 1;
        });
        // The quick evaluation is stored with a strength of 10.
        assertEquals(10, lesson[0].getStength(), 0);
    }

    @Test
    public void sharingTheClassSharesNothing() throws Exception {
        BlackboardPresenter engine = ReflectionHelpers.getField(join(), "engine");
        ((View) ReflectionHelpers.getField(engine, "webButton")).performClick();
        // The web button shares the class page for course 3001. The shadowed share then reports a
        // cancel, which the activity shows as a toast.
        assertEquals("http://classroom.example:3880/classRoomDetail.html?cId=3001", ShareAction.last.targetUrl);
        assertEquals("QQ 分享取消了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replaysADownloadedCoursewareDrawsItsBoardPausesAndEnds() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the download goes there
        BlackParam replay = new BlackParam();
        replay.setCrId(4002);
        replay.setTeacherId(2001);
        // Jump type 1 with a resource URL opens a courseware replay directly instead of a live
        // room.
        replay.setJump_type(1);
        replay.setRes_url("http://res.edu.example:8089/courseware/4002.cwd");
        Intent open = new Intent().putExtra("blackParam", replay);
        BlackboardActivity board = Robolectric.buildActivity(BlackboardActivity.class,
                open.setClassName("com.renlavan", BlackboardActivity.class.getName())).setup().get();
        await(() -> ShadowMsgJNI.calls.stream().anyMatch(c -> c.startsWith("startPlayCwd ")));
        // Cuts off the 13 characters of "startPlayCwd " to get the local path the courseware was
        // downloaded to.
        String path = ShadowMsgJNI.calls.stream().filter(c -> c.startsWith("startPlayCwd ")).findFirst().get().substring(13);
        // The full 9000 bytes the server serves must be on disk before playing starts.
        assertEquals(9000, new File(path).length());
        // A replay targets room 0 with the teacher's id.
        assertTrue(ShadowMsgJNI.calls.contains("setDstRoom 0 2001"));

        BlackboardPresenter engine = ReflectionHelpers.getField(board, "engine");
        SubBoardView page = engine.pages.get(0);
        TextView time = ReflectionHelpers.getField(engine, "currentTimeText");
        View playPause = ReflectionHelpers.getField(engine, "playPauseButton");
        await(() -> page.elements.size() == 1);   // the stroke at 0 s
        // The first click pauses, and the native layer gets pausePlayCwd with true.
        playPause.performClick();
        assertTrue(ShadowMsgJNI.calls.contains("pausePlayCwd true"));
        idle(2);   // what was played before the pause
        String pausedAt = time.getText().toString();
        idle(8);   // past the next second of playing
        // After more than a second of idling while paused, the clock still reads the same time.
        assertEquals(pausedAt, time.getText().toString());

        playPause.performClick();
        await(() -> ReflectionHelpers.<Boolean>getField(engine, "stopped"));   // the end (15)
        // The courseware is 2 s long. At the end the current time equals the total.
        assertEquals("00:02", ((TextView) ReflectionHelpers.getField(engine, "totalTimeText")).getText().toString());
        assertEquals("00:02", time.getText().toString());
        // After the end both the stroke and the period's name have been drawn in the pen's red.
        assertTrue("stroke", red(page, 290, 340) > 0);
        assertTrue("period's name", red(page, 360, 400) > 0);

        ((View) ReflectionHelpers.getField(engine, "exitButton")).performClick();
        // Exiting stops playback in the native layer and finishes the activity.
        await(() -> ShadowMsgJNI.calls.contains("stopPlayCwd"));
        assertTrue(board.isFinishing());
    }
}
