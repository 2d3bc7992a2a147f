/*
 * Drives the course screens under Robolectric: each test builds an activity, performs clicks,
 * takes the next started activity, service or dialog from the shadows and idles until asynchronous
 * loads have filled the adapter or list it checks. A user is logged in before every test, and the
 * guest test sets the user id to 0 after that login.
 */
package com.renlavan.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.data.net.BaseApi;
import com.renlavan.down.DownService;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.ui.user.LoginActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My courses from the home tab (50001), a course's detail with its periods (50008), and a period's
 *  courseware downloaded through DownService and played from the local file; joining a free course. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    /**
     * Logs in before each test so screens that need a user can load their data.
     */
    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

    /**
     * Takes the activity intent recorded on the shadow of from, checks that it targets type, and
     * builds that activity through the full setup lifecycle with the same intent, so a test can
     * walk from screen to screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void listsMyCoursesAndOpensOneWithItsPeriods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_mycourse).performClick();
        MyCourseActivity mine = next(main, MyCourseActivity.class);
        // The adapter is set once the course list has loaded, so the size and name checks run on
        // loaded data.
        Session.idleUntil(() -> mine.adapter != null);
        assertEquals("我的课程", ((TextView) mine.findViewById(R.id.title_text_center)).getText().toString());
        assertEquals(2, mine.courses.size());
        assertEquals("初一数学同步提高班", mine.courses.get(0).getRoom_name());

        // Clicks the second row, position 1 with id 1; the row view is passed as null.
        mine.listView.performItemClick(null, 1, 1);
        CourseDetailActivity detail = next(mine, CourseDetailActivity.class);
        // The periods list is the first fragment the detail screen holds.
        CourseListFragment periods = (CourseListFragment) detail.getSupportFragmentManager().getFragments().get(0);
        Session.idleUntil(() -> !periods.courseList.isEmpty());
        assertEquals("第1课 有理数", periods.courseList.get(0).getPeriod_name());
        assertTrue(detail.findViewById(R.id.statusLayout).getHeight() > 0);   // the lists get the room under the header
    }

    @Test
    public void downloadsAPeriodsCoursewareThenPlaysTheLocalFile() throws Exception {
        // Builds the course extra directly instead of coming from the list; only the two ids are
        // set.
        Mycourse course = new Mycourse();
        course.setCr_id(3001);
        course.setTeacher_id(2001);
        Intent open = new Intent().putExtra("info", course).setClassName("com.renlavan", CourseDetailActivity.class.getName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.chapterLayout).performClick();
        // Clicking the chapter tab adds the courseware fragment as the second fragment, and its
        // adapter is set once the courseware has loaded.
        Session.idleUntil(() -> detail.getSupportFragmentManager().getFragments().size() == 2
                && ((CourseWareFragment) detail.getSupportFragmentManager().getFragments().get(1)).adapter != null);
        CourseWareFragment wares = (CourseWareFragment) detail.getSupportFragmentManager().getFragments().get(1);
        assertEquals(4001, wares.downloads.get(0).getPeriodId());

        ListView list = wares.getView().findViewById(R.id.downloaded_list_view);
        // Builds row 0 outside any layout pass so its views can be read and clicked.
        View row = wares.adapter.getView(0, null, list);
        assertEquals("第1课时", ((TextView) row.findViewById(R.id.file_time)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.percent_text).getVisibility());   // nothing downloaded yet
        row.findViewById(R.id.file_status).performClick();
        // Robolectric records a started service without running it, so the test builds DownService
        // from that intent and delivers one start command.
        Intent download = shadowOf(detail).getNextStartedService();
        Robolectric.buildService(DownService.class, download).create().startCommand(0, 1);
        // Waits until the file named after period id 4001 holds all 24000 bytes, then until the
        // finished broadcast has been sent, before reusing the row.
        Session.idleUntil(() -> new File(DownService.downloadDir, "4001.mp4").length() == 24000);
        Session.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ACTION_FINISHED".equals(i.getAction())));

        // A fresh row for position 0 reflects the finished download, so the same button now starts
        // playback of the local file.
        wares.adapter.getView(0, null, list).findViewById(R.id.file_status).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(DownService.downloadDir, "4001.mp4").getPath(), play.getStringExtra("view_url"));
    }

    @Test
    public void aFreeCourseIsJoinedWhenTheDialogIsConfirmed() throws Exception {
        Intent open = new Intent().putExtra("crId", 3004L).putExtra("teacherId", 2002L).putExtra("type", 1)
                .setClassName("com.renlavan", MyCourseDetailActivity.class.getName());
        MyCourseDetailActivity course = Robolectric.buildActivity(MyCourseDetailActivity.class, open).setup().get();
        Session.idleUntil(() -> course.courseDetail != null);
        // The option button opens a dialog; clicking its shi button confirms the join.
        course.findViewById(R.id.option_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shi).performClick();
        Session.idleUntil(course::isFinishing);   // joined (500017), so the page closes
    }

    @Test
    public void aGuestIsSentToLogInForHisCoursesButSeesTheRecommendedOnes() throws Exception {
        // Setting the user id to 0 after the login in setUp makes the my-courses button send the
        // user to the login screen.
        BaseApi.setUserId(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_mycourse).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The recommended list is still reachable without a user and reuses MyCourseActivity under
        // a different title.
        main.findViewById(R.id.home_more_recommend).performClick();
        MyCourseActivity recommended = next(main, MyCourseActivity.class);
        Session.idleUntil(() -> recommended.adapter != null);
        assertEquals("推荐课程", ((TextView) recommended.findViewById(R.id.title_text_center)).getText().toString());
        assertEquals("初二物理实验课", recommended.courses.get(1).getRoom_name());
    }
}
