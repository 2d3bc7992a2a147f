/*
 * Exercises the timetable screen reached from the home tab: the term and week timetables, adding a
 * study plan through MyPlanActivity, the class reminder settings in CourseSetActivity and the
 * reminder countdown in PromptTimeActivity. Each test logs in, opens the screen through open(),
 * and waits with plans() until the plan list fragment has its adapter before any tab is clicked.
 * Activities the screen starts are rebuilt from their recorded intents with MyCourseTest.next.
 * Every background load is awaited through Session.idleUntil before asserting.
 */
package com.renlavan.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.ui.course.service.PromptService;
import com.renlavan.ui.home.MainActivity;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Timetables (1300010 by term, 50004 by week), study plans (160001, 160005) and the class reminder setting
 *  (1300011, 1300012) and the class reminder time (20002) from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

    /**
     * Clicks the home timetable entry on a freshly built MainActivity, then builds the activity
     * that click started; MyCourseTest.next fails the test if a different activity was started.
     */
    static CourseListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_timetable).performClick();
        return MyCourseTest.next(main, CourseListActivity.class);
    }

    /**
     * Waits in two steps because the plan list is a child fragment of the one placed in
     * listLayout. First the outer fragment must exist, then the inner one found under R.id.foot
     * must have its adapter.
     */
    private static PlanListFragment plans(CourseListActivity screen) throws InterruptedException {
        Session.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.listLayout) != null);
        Fragment picker = screen.getSupportFragmentManager().findFragmentById(R.id.listLayout);
        PlanListFragment plans = (PlanListFragment) picker.getChildFragmentManager().findFragmentById(R.id.foot);
        Session.idleUntil(() -> plans.adapter != null);
        return plans;
    }

    @Test
    public void showsTheSchoolTimetableOfTheTermAndTheTrainingWeek() throws Exception {
        CourseListActivity screen = open();
        plans(screen);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. For example, April is 3 + 1 =
        // 4, which falls in 3..8 and selects the first of the two expected course names.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String first = month >= 3 && month <= 8 ? "数学" : "物理";
        assertEquals(first, screen.schoolCourses.get(0).getWeeklist().get(0).getCoursename());

        screen.findViewById(R.id.schoolLayout).performClick();
        // The TimetableFragment must be in place before the week tab is opened, which is why the
        // week fragment is then found at index 2 of three fragments.
        Session.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.listLayout) instanceof TimetableFragment);
        screen.findViewById(R.id.trlistLayout).performClick();
        Session.idleUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        WeekFragment week = (WeekFragment) screen.getSupportFragmentManager().getFragments().get(2);
        Session.idleUntil(() -> !week.weekInfos.isEmpty());
        // A full week: seven day entries.
        assertEquals(7, week.weekInfos.size());
    }

    @Test
    public void addsAPlanForTodayAndRefusesAnEmptyOrBackwardOne() throws Exception {
        CourseListActivity screen = open();
        // The plan list starts empty, and the count of 1 asserted later depends on it.
        assertEquals(0, plans(screen).plans.size());
        screen.findViewById(R.id.companyRightImg).performClick();
        MyPlanActivity add = MyCourseTest.next(screen, MyPlanActivity.class);
        ((TextView) add.findViewById(R.id.start_text)).setText("00:00");
        ((TextView) add.findViewById(R.id.end_text)).setText("23:59");
        // Saving with a valid time span but no description is refused first.
        add.findViewById(R.id.save_button).performClick();
        assertEquals("请输入合适的提示语", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.description_edit)).setText("背单词");
        ((TextView) add.findViewById(R.id.end_text)).setText("00:00");
        // With the description filled, an end equal to the start (00:00 to 00:00) is refused, and
        // the activity must stay open.
        add.findViewById(R.id.save_button).performClick();
        assertEquals("开始时间不能大于或者等于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((TextView) add.findViewById(R.id.end_text)).setText("23:59");
        add.findViewById(R.id.save_button).performClick();
        // A successful save finishes MyPlanActivity. The plans are then read from a newly opened
        // screen, so the count reflects a reload rather than the old screen's list.
        Session.idleUntil(add::isFinishing);
        PlanListFragment again = plans(open());
        assertEquals(1, again.plans.size());
        assertEquals("背单词", again.plans.get(0).getDescrible());
        assertTrue(again.plans.get(0).getBegin_time() > 0);
    }

    @Test
    public void savesTheClassReminderAndBringsItBack() throws Exception {
        CourseListActivity screen = open();
        plans(screen);
        screen.findViewById(R.id.schoolLayout).performClick();
        screen.findViewById(R.id.companyRightText).performClick();
        // The settings activity is built from the recorded intent, so the same intent can reopen
        // it below.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        CourseSetActivity set = Robolectric.buildActivity(CourseSetActivity.class, intent).setup().get();
        // isEditing is 0 while nothing is saved yet and turns 1 after a save, as the reopening
        // below waits for.
        Session.idleUntil(() -> set.classModes.size() == 5);
        assertEquals(0, set.isEditing);
        set.findViewById(R.id.course_set_save).performClick();
        // Saving the untouched form is refused on the time order before any day choice is checked.
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.course_set_recurring_end).performClick();
        // onDateSelected fills the field clicked just before it; here the recurring end is set one
        // week ahead, 7 × 86400000 ms.
        set.onDateSelected(new Date(System.currentTimeMillis() + 7 * 86400000L));
        set.findViewById(R.id.class_time_choose).performClick();
        set.onDateSelected(at(7, 10));
        set.findViewById(R.id.self_study_time_choose).performClick();
        set.onDateSelected(at(19, 20));
        ListView monday = set.findViewById(R.id.time_choose_class);
        // Picks row 0 of the class-day list only; the save just below is still refused until a
        // study day is picked too.
        monday.performItemClick(monday.getAdapter().getView(0, null, monday), 0, 0);
        set.findViewById(R.id.course_set_save).performClick();
        assertEquals("请至少选择一天的学习提醒", ShadowToast.getTextOfLatestToast());
        ListView study = set.findViewById(R.id.time_choose_study);
        study.performItemClick(study.getAdapter().getView(0, null, study), 0, 0);
        set.findViewById(R.id.course_set_save).performClick();
        Session.idleUntil(set::isFinishing);

        // Reopened with the same intent, the activity must load the stored setting. Both day
        // strings read "10000" after only row 0 of each list was picked, and the time fields show
        // the 07:10 and 19:20 chosen above.
        CourseSetActivity again = Robolectric.buildActivity(CourseSetActivity.class, intent).setup().get();
        Session.idleUntil(() -> again.isEditing == 1);
        assertEquals("10000", again.classTime);
        assertEquals("10000", again.studyTime);
        assertEquals("07:10", ((TextView) again.findViewById(R.id.class_time_choose)).getText().toString());
        assertEquals("19:20", ((TextView) again.findViewById(R.id.self_study_time_choose)).getText().toString());
    }

    /**
     * Today's date with the given hour and minute; seconds and milliseconds stay those of the
     * call, which the HH:mm text ignores.
     */
    private static Date at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    @Test
    public void theReminderTimeRingsItsLeadBeforeTheNextClass() throws Exception {
        CourseListActivity screen = open();
        plans(screen);
        screen.findViewById(R.id.trlistLayout).performClick();
        // Without the TimetableFragment click, only two fragments exist and the week fragment sits
        // at index 1.
        Session.idleUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 2);
        WeekFragment week = (WeekFragment) screen.getSupportFragmentManager().getFragments().get(1);
        Session.idleUntil(() -> !week.weekInfos.isEmpty());
        week.getView().findViewById(R.id.tv_notice_icon).performClick();
        PromptTimeActivity prompt = MyCourseTest.next(screen, PromptTimeActivity.class);
        Session.idleUntil(() -> prompt.countDownInfo != null);
        // the class counted down to is one of the week's timetable: its course, weekday and time
        long next = prompt.countDownInfo.getStart_time();
        // The countdown target must share a cr_id with a timetable lesson and start a whole number
        // of weeks after it. For example, a lesson at T and a countdown at T + 604800000 leave a
        // remainder of 0.
        assertTrue(week.weekInfos.stream().flatMap(day -> day.getCourselist().stream()).anyMatch(l ->
                l.getCr_id() == prompt.countDownInfo.getCr_id() && (next - l.getStart_time()) % (7 * 86400000L) == 0));
        // Item 1 of the picker sets a 10-minute lead, which repeat_text shows as "10".
        prompt.onItemPicked(1);
        assertEquals("10", ((TextView) prompt.findViewById(R.id.repeat_text)).getText().toString());
        prompt.findViewById(R.id.right_btn).performClick();

        assertTrue(shadowOf(prompt).getAllStartedServices().stream()
                .anyMatch(i -> PromptService.class.getName().equals(i.getComponent().getClassName())));
        // The time left must equal the time until the class minus the 600000 ms lead. The 5000 ms
        // tolerance covers the time between the activity's calculation and this one.
        long expected = prompt.countDownInfo.getStart_time() - System.currentTimeMillis() - 10 * 60 * 1000;
        assertEquals(expected, AppGlobals.remindTimeLeft, 5000);
    }
}
