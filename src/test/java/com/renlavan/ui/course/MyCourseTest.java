package com.renlavan.ui.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My courses from the home tab (50001), and a course's detail with its periods (50008). */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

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
        Session.idleUntil(() -> mine.adapter != null);
        assertEquals("我的课程", ((TextView) mine.findViewById(R.id.title_text_center)).getText().toString());
        assertEquals(2, mine.courses.size());
        assertEquals("初一数学同步提高班", mine.courses.get(0).getRoom_name());

        mine.listView.performItemClick(null, 1, 1);
        CourseDetailActivity detail = next(mine, CourseDetailActivity.class);
        CourseListFragment periods = (CourseListFragment) detail.getSupportFragmentManager().getFragments().get(0);
        Session.idleUntil(() -> !periods.courseList.isEmpty());
        assertEquals("第1课 有理数", periods.courseList.get(0).getPeriod_name());
    }
}
