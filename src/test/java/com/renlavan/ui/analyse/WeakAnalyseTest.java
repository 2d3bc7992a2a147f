/*
 * Covers the weak-point area opened from the home tab: the recorded weak points, the plans tab, a
 * weak point made from a camera photo, a test report's pictures and a plan's contents. The
 * fragment helper looks up hosted fragments by class. openFromHome builds the screen from the home
 * tab's intent and waits until the recorded weak points have arrived, so each test starts from
 * loaded data. Stored weak points are read back through the API, newest first, and compared by
 * their fields.
 */
package com.renlavan.ui.analyse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.bean.InputParameter;
import com.renlavan.buslogic.bean.WeakimgUrl;
import com.renlavan.buslogic.bean.Weakness;
import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Weak points from the home tab: the recorded ones and the plans, a photographed weak point, a weak point's test
 * report and a plan's contents.
 */
@RunWith(RobolectricTestRunner.class)
public class WeakAnalyseTest {

    @Before
    public void setUp() throws Exception {
        // The user id is cleared before login, so BaseApi.getUserId() below returns the id this
        // login sets.
        BaseApi.setUserId(0);
        Session.login("xiaoming", "abc123");
    }

    /**
     * Returns the first fragment of that class held directly by the activity's manager, or null;
     * child fragments are not searched.
     */
    private static <T> T fragment(WeakAnalyseActivity weak, Class<T> type) {
        for (Fragment f : weak.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The home tab's 薄弱分析 opens the weak points: the user's recorded ones, then the plans' tab. */
    private static WeakAnalyseActivity openFromHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_weak).performClick();
        // The home tab starts the screen synchronously, so the intent is read at once with no
        // wait.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WeakAnalyseActivity.class.getName(), intent.getComponent().getClassName());
        WeakAnalyseActivity weak = Robolectric.buildActivity(WeakAnalyseActivity.class, intent).setup().get();
        // Only the recorded list is awaited; the plans fragment is looked up later, after its tab
        // is clicked.
        Session.idleUntil(() -> fragment(weak, WeaknessFragment.class).weaknessGroups.size() > 0);
        return weak;
    }

    /** The user's weak points by subject from the home tab, and the plans. */
    @Test
    public void homeTabShowsWeakPointsAndPlans() throws Exception {
        WeakAnalyseActivity weak = openFromHome();
        // The first entry of the first group is the server's existing maths weak point, whose
        // content is 移项变号.
        Weakness first = fragment(weak, WeaknessFragment.class).weaknessGroups.get(0).getTestlist().get(0);
        assertEquals("数学", first.getSubject_name());
        assertEquals("移项变号", first.getWeak_content());
        weak.findViewById(R.id.third_tab_layout).performClick();
        // The idle lets the plans fragment attach before it is looked up; without it, the lookup
        // may return null.
        shadowOf(Looper.getMainLooper()).idle();
        SolutionListFragment plans = fragment(weak, SolutionListFragment.class);
        // The plans arrive asynchronously, and exactly one is expected.
        Session.idleUntil(() -> plans.solutions.size() == 1);
        assertEquals("方程巩固方案", plans.solutions.get(0).getSo_name());
    }

    /** A photographed weak point: the camera's photo is uploaded and stored with its title. */
    @Test
    public void photographedWeakPointIsUploadedAndStored() throws Exception {
        PhotographActivity photo = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        // Item 0 opens the choice menu, and a bare view that carries cancel_layout's id is then
        // handed to onClick as the camera choice.
        photo.onItemClick(null, null, 0, 0);
        View camera = new View(photo);
        camera.setId(R.id.cancel_layout);
        photo.onClick(camera);
        // The camera intent says where the photo should be written, and writing three bytes there
        // gives the upload a file.
        Uri out = shadowOf(photo).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), new byte[] { 1, 2, 3 });
        // Request code 10 with RESULT_OK is the result the screen takes as a finished photo.
        photo.onActivityResult(10, Activity.RESULT_OK, null);
        ((EditText) photo.findViewById(R.id.name_input)).setText("几何作图");
        photo.findViewById(R.id.submit_layout).performClick();
        // The title is set after the photo arrives, and the submit runs the upload and the store;
        // the screen finishing marks success.
        Session.idleUntil(photo::isFinishing);

        List<Weakness> found = new ArrayList<>();
        WeaknessApiImpl.getInstance().getWeaknessList(BaseApi.getUserId(), 1, 10, (c, msg, data) -> {
            for (WeaknessList day : (List<WeaknessList>) data) {
                found.addAll(day.getTestlist());
            }
        });
        Session.idleUntil(() -> found.size() == 2);
        // A photographed weak point keeps its title in analysis_comments, and its analysis_type is
        // 1.
        assertEquals("几何作图", found.get(0).getAnalysis_comments());
        assertEquals(1, found.get(0).getAnalysis_type());
    }

    /** A photographed weak point's report shows its pictures. */
    @Test
    public void testReportShowsThePictures() throws Exception {
        InputParameter p = new InputParameter();
        WeakimgUrl img = new WeakimgUrl();
        img.setResUrl("http://res.edu.example:8089/upload_user/file/a.jpg");
        p.setUserId(BaseApi.getUserId());
        // The weak point is stored straight through the API with weak type 1 and one picture URL,
        // so the report below has a picture to show.
        p.setWeakType(1);
        p.setWeakname("几何作图");
        p.setWeakimgUrl(Collections.singletonList(img));
        // code starts at 1, so the wait ends only when the callback reports 0.
        final int[] code = { 1 };
        WeaknessApiImpl.getInstance().addWeakness(p, (c, msg, data) -> code[0] = c);
        Session.idleUntil(() -> code[0] == 0);

        WeakAnalyseActivity weak = openFromHome();
        // Group 0, child 0 is the newest entry, the one just stored, so the report that opens
        // belongs to it.
        fragment(weak, WeaknessFragment.class).onChildClick(null, null, 0, 0, 0);
        Intent intent = shadowOf(weak).getNextStartedActivity();
        TestReportActivity report = Robolectric.buildActivity(TestReportActivity.class, intent).setup().get();
        // The report loads its pictures asynchronously, and their URL must match the stored one.
        Session.idleUntil(() -> report.pictures.size() == 1);
        assertEquals(img.getResUrl(), report.pictures.get(0).getRes_url());
    }

    /** A plan from the plans' tab shows its contents. */
    @Test
    public void planShowsItsContents() throws Exception {
        WeakAnalyseActivity weak = openFromHome();
        weak.findViewById(R.id.third_tab_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SolutionListFragment plans = fragment(weak, SolutionListFragment.class);
        Session.idleUntil(() -> plans.solutions.size() == 1);
        // Position 1 opens the single plan, and the plan screen is built from the intent that
        // click started.
        plans.onItemClick(null, null, 1, 0);
        Intent intent = shadowOf(weak).getNextStartedActivity();
        WeakPlanDeActivity plan = Robolectric.buildActivity(WeakPlanDeActivity.class, intent).setup().get();
        Session.idleUntil(() -> plan.contentList.size() == 1);
        // The plan screen's title reads 方案详情, and its one content item is 移项练习.
        assertEquals("方案详情", plan.titleText.getText().toString());
        assertEquals("移项练习", plan.contentList.get(0).getCon_name());
    }
}
