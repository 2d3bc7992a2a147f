/*
 * Exercises the course detail screen against the replacement server after logging in as the stub
 * user. Each test opens the screen through open, which waits for the course name to arrive. It
 * then clicks through following, the tabs, paid enrolment or free joining. Many checks reopen the
 * screen, so what is asserted comes back from the server rather than from the screen's local
 * state. The local idleUntil alternates virtual looper time with real sleeps, because replies come
 * from background threads.
 */
package com.renlavan.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.renlavan.R;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.ui.search.EnrolActivity;
import com.renlavan.ui.search.FindCourseDetailActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/**
 * Course detail from the server with its course, teacher and comment tabs, follow / unfollow, and enrolling in a paid course that the
 * billing stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCourseDetailTest {

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        ReplacementServer.reset();
        // A one-element array gives the lambda a value it can write while the reference itself
        // stays effectively final.
        boolean[] done = {false};
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (code, msg, data) -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    /**
     * At most 300 rounds: each advances the main looper by 100 ms of virtual time and then sleeps
     * 50 ms of real time so network threads can post their replies. That is about 15 s of real
     * time before the final assertion fails with "timed out".
     */
    private static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /**
     * Both ids go in as long extras; setup runs the activity through create, start and resume, and
     * the wait ends when the course name has been filled from the reply.
     */
    private static FindCourseDetailActivity open(long crId, long teacherId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindCourseDetailActivity.class);
        intent.putExtra("crId", crId);
        intent.putExtra("teacherId", teacherId);
        FindCourseDetailActivity a = Robolectric.buildActivity(FindCourseDetailActivity.class, intent).setup().get();
        TextView name = (TextView) a.findViewById(R.id.course_name);
        idleUntil(() -> name.getText().length() > 0);
        return a;
    }

    @Test
    public void showsTheCourseAndFollowChangesWhatTheServerAnswers() throws Exception {
        FindCourseDetailActivity a = open(3001, 2001);
        assertEquals("初一数学同步提高班", ((TextView) a.findViewById(R.id.course_name)).getText().toString());
        TextView state = (TextView) a.findViewById(R.id.tv_price);
        // The follow state is shown in tv_price, and the ll_share click toggles it.
        assertEquals("未关注", state.getText().toString());
        a.findViewById(R.id.ll_share).performClick();
        idleUntil(() -> "已关注".contentEquals(state.getText()));
        // A new screen asks the server again and finds the follow; unfollow takes it back.
        FindCourseDetailActivity again = open(3001, 2001);
        TextView state2 = (TextView) again.findViewById(R.id.tv_price);
        idleUntil(() -> "已关注".contentEquals(state2.getText()));
        again.findViewById(R.id.ll_share).performClick();
        idleUntil(() -> "未关注".contentEquals(state2.getText()));
        // A third screen opens to confirm the unfollow reached the server.
        TextView state3 = (TextView) open(3001, 2001).findViewById(R.id.tv_price);
        // open waits only for the course name. The extra 500 ms gives a late follow reply time to
        // arrive, so the assertion is not passing on text that a reply would still change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("未关注", state3.getText().toString());
    }

    @Test
    public void tabsShowTheCourseItsTeacherAndItsComments() throws Exception {
        FindCourseDetailActivity a = open(3001, 2001);
        // The course tab's views belong to content that appears after the detail reply, so the
        // wait is for the view to exist before its text is read.
        idleUntil(() -> a.findViewById(R.id.tv_room_name) != null);
        assertEquals("初一数学同步提高班", ((TextView) a.findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("90分钟/课时", ((TextView) a.findViewById(R.id.tv_course_duration)).getText().toString());
        assertEquals(7, ((ListView) a.findViewById(R.id.lv_finished_course)).getAdapter().getCount());
        // The course tab is the one selected when the screen opens.
        assertTrue(a.findViewById(R.id.course_detail_layout).isSelected());
        a.findViewById(R.id.teacher_layout).performClick();
        idleUntil(() -> a.findViewById(R.id.mycourse_teacher) != null
                && "姓名: 王老师".contentEquals(((TextView) a.findViewById(R.id.mycourse_teacher)).getText()));
        a.findViewById(R.id.intro_layout).performClick();
        idleUntil(() -> a.findViewById(R.id.search_froum_list) != null
                && ((ListView) a.findViewById(R.id.search_froum_list)).getAdapter() != null);
        ListView list = a.findViewById(R.id.search_froum_list);
        // getView inflates and binds a fresh row for adapter position 1, so no layout pass is
        // needed to read its text.
        TextView first = list.getAdapter().getView(1, null, list).findViewById(R.id.comment_content);
        assertEquals("老师讲得很清楚", first.getText().toString());
    }

    @Test
    public void paidCourseOrderIsCreatedButStaysUnpaid() throws Exception {
        FindCourseDetailActivity a = open(3002, 2002);
        a.findViewById(R.id.ll_enrol).performClick();
        // getNextStartedActivity removes the intent it returns, and EnrolActivity is then built
        // from that intent by hand.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EnrolActivity.class.getName(), next.getComponent().getClassName());
        EnrolActivity enrol = Robolectric.buildActivity(EnrolActivity.class, next).setup().get();
        // 本人支付 is chosen: no guardian sections.
        assertEquals(View.GONE, enrol.findViewById(R.id.extra_layout).getVisibility());
        assertEquals(View.GONE, enrol.findViewById(R.id.guardian_layout).getVisibility());
        enrol.findViewById(R.id.pay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment the enrol screen stays open and its pay button can be pressed
        // again.
        assertFalse(enrol.isFinishing());
        assertTrue(enrol.findViewById(R.id.pay).isClickable());
        // PayTask.answer is only checked for containing "6001".
        assertTrue(PayTask.answer.contains("6001"));
    }

    @Test
    public void freeCourseIsJoinedOnce() throws Exception {
        FindCourseDetailActivity a = open(3004, 2002);
        a.findViewById(R.id.ll_enrol).performClick();
        // Joining the free course finishes the detail screen.
        idleUntil(a::isFinishing);
        // A second join of the same course, opened afresh, is answered by the server with the
        // already-joined toast.
        FindCourseDetailActivity b = open(3004, 2002);
        b.findViewById(R.id.ll_enrol).performClick();
        idleUntil(() -> "已经加入该课程".equals(ShadowToast.getTextOfLatestToast()));
    }
}
