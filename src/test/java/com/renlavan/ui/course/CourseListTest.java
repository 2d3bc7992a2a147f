package com.renlavan.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.ui.home.MainActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Timetables (1300010 by term, 50004 by week) and study plans (160001, 160005) from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

    private static CourseListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_timetable).performClick();
        return MyCourseTest.next(main, CourseListActivity.class);
    }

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
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String first = month >= 3 && month <= 8 ? "数学" : "物理";
        assertEquals(first, screen.schoolCourses.get(0).getWeeklist().get(0).getCoursename());

        screen.findViewById(R.id.schoolLayout).performClick();
        Session.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.listLayout) instanceof TimetableFragment);
        screen.findViewById(R.id.trlistLayout).performClick();
        Session.idleUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        WeekFragment week = (WeekFragment) screen.getSupportFragmentManager().getFragments().get(2);
        Session.idleUntil(() -> !week.weekInfos.isEmpty());
        assertEquals(7, week.weekInfos.size());
    }

    @Test
    public void addsAPlanForTodayAndRefusesAnEmptyOrBackwardOne() throws Exception {
        CourseListActivity screen = open();
        assertEquals(0, plans(screen).plans.size());
        screen.findViewById(R.id.companyRightImg).performClick();
        MyPlanActivity add = MyCourseTest.next(screen, MyPlanActivity.class);
        add.findViewById(R.id.save_button).performClick();
        assertEquals("请输入合适的提示语", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.description_edit)).setText("背单词");
        ((TextView) add.findViewById(R.id.end_text)).setText("00:00");
        add.findViewById(R.id.save_button).performClick();
        assertEquals("开始时间不能大于或者等于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((TextView) add.findViewById(R.id.start_text)).setText("00:00");
        ((TextView) add.findViewById(R.id.end_text)).setText("23:59");
        add.findViewById(R.id.save_button).performClick();
        Session.idleUntil(add::isFinishing);
        PlanListFragment again = plans(open());
        assertEquals(1, again.plans.size());
        assertEquals("背单词", again.plans.get(0).getDescrible());
        assertTrue(again.plans.get(0).getBegin_time() > 0);
    }
}
