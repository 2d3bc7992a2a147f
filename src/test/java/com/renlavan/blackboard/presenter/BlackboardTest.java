package com.renlavan.blackboard.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quavovik.msg.JNICallbackService;
import com.renlavan.R;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.buslogic.evaluate.EvaluateApi;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.ui.blackboard.BlackboardActivity;
import com.renlavan.ui.course.MyCourseDetailActivity;
import com.umeng.socialize.ShareAction;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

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

/** The class room: a live class from the course page (room, backgrounds 10018, members 90001, hand, quick
 *  evaluation 60002), sharing it, and a courseware replay. */
@RunWith(RobolectricTestRunner.class)
public class BlackboardTest {

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        ReplacementServer.reset();
        final int[] code = { 1 };
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (c, msg, data) -> code[0] = c);
        await(() -> code[0] == 0);
        Robolectric.buildService(JNICallbackService.class).create();
        ShadowSettings.setCanDrawOverlays(true);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Rows of the member list popup (headers and footers aside), 0 while it is not shown. */
    private static int members(Activity screen) {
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
        Intent open = new Intent().putExtra("crId", 3001L).putExtra("teacherId", 2001L).putExtra("type", 1);
        MyCourseDetailActivity course = Robolectric.buildActivity(MyCourseDetailActivity.class,
                open.setClassName("com.renlavan", MyCourseDetailActivity.class.getName())).setup().get();
        await(() -> ReflectionHelpers.getField(course, "courseDetail") != null);
        course.findViewById(R.id.blackboard_layout).performClick();
        Intent started = shadowOf(course).getNextStartedActivity();
        return Robolectric.buildActivity(BlackboardActivity.class, started).setup().get();
    }

    @Test
    public void joinsALiveClassLoadsItsBoardAndEvaluatesAtTheEnd() throws Exception {
        BlackboardActivity board = join();
        assertTrue(ShadowMsgJNI.calls.contains("setDstRoom 3001 2001"));

        BlackboardPresenter engine = ReflectionHelpers.getField(board, "engine");
        ShadowMsgJNI.startClass(3001);
        await(() -> engine.bitmapInfos.size() == 2);
        assertEquals("http://res.edu.example:8089/board/7001.png", engine.bitmapInfos.get(0).getPage_url());

        engine.prevButton.performClick();
        assertTrue(ShadowMsgJNI.calls.contains("myUpHand"));
        board.showMemberList();
        await(() -> members(board) == 2);

        ShadowMsgJNI.endClass();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.shi).performClick();
        CompareInfo[] lesson = { null };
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
        assertEquals(10, lesson[0].getStength(), 0);
    }

    @Test
    public void sharingTheClassSharesNothing() throws Exception {
        BlackboardPresenter engine = ReflectionHelpers.getField(join(), "engine");
        ((View) ReflectionHelpers.getField(engine, "webButton")).performClick();
        assertEquals("http://classroom.example:3880/classRoomDetail.html?cId=3001", ShareAction.last.targetUrl);
        assertEquals("QQ 分享取消了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replaysCoursewareFetchedFromTheServerThenPausesAndStops() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the download goes there
        BlackParam replay = new BlackParam();
        replay.setCrId(4002);
        replay.setTeacherId(2001);
        replay.setJump_type(1);
        replay.setRes_url("http://res.edu.example:8089/courseware/4002.cwd");
        Intent open = new Intent().putExtra("blackParam", replay);
        BlackboardActivity board = Robolectric.buildActivity(BlackboardActivity.class,
                open.setClassName("com.renlavan", BlackboardActivity.class.getName())).setup().get();
        await(() -> ShadowMsgJNI.calls.stream().anyMatch(c -> c.startsWith("startPlayCwd ")));
        String path = ShadowMsgJNI.calls.stream().filter(c -> c.startsWith("startPlayCwd ")).findFirst().get().substring(13);
        assertEquals(9000, new File(path).length());
        assertTrue(ShadowMsgJNI.calls.contains("setDstRoom 0 2001"));

        BlackboardPresenter engine = ReflectionHelpers.getField(board, "engine");
        ((View) ReflectionHelpers.getField(engine, "playPauseButton")).performClick();
        assertTrue(ShadowMsgJNI.calls.contains("pausePlayCwd true"));
        ((View) ReflectionHelpers.getField(engine, "exitButton")).performClick();
        await(() -> ShadowMsgJNI.calls.contains("stopPlayCwd"));
        assertTrue(board.isFinishing());
    }
}
