/*
 * Covers the find tab and the screens it leads to: MainActivity, ChooseActivity, ClassActivity and
 * FindCourseDetailActivity, against ReplacementServer. setUp also clears AppGlobals and the stored
 * province, which the locating and school steps write, so each test starts as an unlocated guest.
 * Searches are answered on other threads, so await idles the looper until a new adapter or list
 * appears. next checks where each started intent points, and the test then builds that screen from
 * the same intent.
 */
package com.renlavan.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.ui.user.AddressInfoActivity;
import com.renlavan.ui.user.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/**
 * The find tab of the main screen: keyword search, the filtered search it opens, the course detail
 * for a guest, and the home tab's entries into search.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Before
    public void setUp() {
        ReplacementServer.start();
        ReplacementServer.reset();
        BaseApi.setUserId(0);
        AppGlobals.resetState();
        // A province set by an earlier test would otherwise count as already located.
        RenlavanApplication.province = null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms looper time plus 50 ms of real sleep, about 15 s of real time
        // before the timeout assert fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The main screen with the find tab chosen, its first (empty keyword) search answered. */
    private static SearchFragment2 openFindTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tab_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by type among all the main screen's fragments rather than by container id.
        SearchFragment2 find = (SearchFragment2) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment2).findFirst().get();
        // Opening the tab runs a first search with an empty keyword. A non-null adapter shows that
        // its answer arrived.
        await(() -> find.resultAdapter != null);
        return find;
    }

    private static void search(SearchFragment2 find, String word) throws InterruptedException {
        // The old adapter is kept so the wait ends only when a new one replaces it. A result with
        // the same row count is still detected this way.
        SearchResultAdapter before = find.resultAdapter;
        // Robolectric's activity reports the focus it is told: the box has it while one types.
        find.searchEdit.requestFocus();
        shadowOf(find.getActivity()).setCurrentFocus(find.searchEdit);
        find.searchEdit.setText(word);
        // Presses the keyboard's send action, which starts the search.
        find.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> find.resultAdapter != before);
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Null here means no screen was started, and the assert below throws.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks a row of the drop-down list the screen has just shown. */
    private static void pick(int position) {
        // The drop-down is a PopupWindow outside the activity's views, so it is reached through
        // the application's latest popup.
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        ((ListView) list).performItemClick(null, position, position);
    }

    @Test
    public void keywordSearchListsMatchesOrNothingAndOpensTheCourse() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment2 find = openFindTab(main);
        // The empty box asks for everything.
        assertEquals(4, find.resultAdapter.getCount());
        search(find, "数学");
        assertEquals(1, find.resultAdapter.getCount());
        assertEquals("初一数学同步提高班", find.results.get(0).getCr_name());
        // Row 1 is the first result (row 0 is the list's header).
        find.listView.performItemClick(null, 1, 1);
        Intent detail = next(main, FindCourseDetailActivity.class);
        // Both ids are read as long extras. The default of 0 for a missing extra would fail the
        // compare.
        assertEquals(3001, detail.getLongExtra("crId", 0));
        assertEquals(2001, detail.getLongExtra("teacherId", 0));
        search(find, "化学");
        assertEquals(0, find.resultAdapter.getCount());
        search(find, "");
        assertEquals(4, find.resultAdapter.getCount());
    }

    @Test
    public void filteredSearchNarrowsByGradeSubjectAndPriceAndRefusesABadRange() throws Exception {
        // Set before the main screen is built, so the grades offered after locating are those of
        // school 11.
        AppGlobals.schoolId = 11; // the user's school, as the education info screen sets it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openFindTab(main).cityButton.performClick();
        ChooseActivity first = Robolectric.buildActivity(ChooseActivity.class, next(main, ChooseActivity.class))
                .setup().get();
        // Not located yet: no grades asked for. Locating, then coming back, offers the school's grades.
        assertEquals("定位失败...", ((TextView) first.findViewById(R.id.location_text)).getText().toString());
        // The location text opens AddressInfoActivity, and locating there finishes it.
        first.findViewById(R.id.location_text).performClick();
        AddressInfoActivity address = Robolectric.buildActivity(AddressInfoActivity.class,
                next(first, AddressInfoActivity.class)).setup().get();
        address.findViewById(R.id.address_locate_button).performClick();
        await(address::isFinishing);
        // The first chooser is closed and a new one opened from the main screen, so the new one is
        // created after the location is known.
        first.finish();
        main.findViewById(R.id.cityButton).performClick();
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class, next(main, ChooseActivity.class))
                .setup().get();
        SearchFragment form = (SearchFragment) choose.getSupportFragmentManager()
                .findFragmentById(R.id.frg_3_content);
        // The form's own first subject answer (for no grade) closes its loading dialog; it must
        // come before the grade's, or it would replace the grade's subjects.
        Dialog loading = ShadowDialog.getLatestDialog();
        // loading is the dialog the new form showed while opening, captured before the wait. Two
        // grades plus a closed dialog mean both first answers are in.
        await(() -> form.grades.size() == 2 && !loading.isShowing());
        form.gradeButton.performClick();
        pick(0); // 初一
        // Picking grade 0 asks for that grade's subjects; three subjects show the answer landed.
        await(() -> form.subjects.size() == 3);
        form.subjectButton.performClick();
        pick(1); // 数学
        EditText min = (EditText) choose.findViewById(R.id.price_min);
        EditText max = (EditText) choose.findViewById(R.id.price_max);
        min.setText("500");
        max.setText("100");
        choose.findViewById(R.id.search_button).performClick();
        // Min 500 above max 100 is refused locally: the toast shows and no screen starts.
        assertEquals("您输入的价格区间有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());

        // With min blank and max 1000 the search goes through, but nothing matches.
        min.setText("");
        max.setText("1000");
        choose.findViewById(R.id.search_button).performClick();
        ClassActivity none = Robolectric.buildActivity(ClassActivity.class, next(choose, ClassActivity.class))
                .setup().get();
        // The empty layout turning visible shows the answer came back with no courses.
        await(() -> none.emptyLayout.getVisibility() == View.VISIBLE);

        // Raising the max to 2000 admits course 3001, the only match for the chosen grade and
        // subject.
        max.setText("2000");
        choose.findViewById(R.id.search_button).performClick();
        ClassActivity found = Robolectric.buildActivity(ClassActivity.class, next(choose, ClassActivity.class))
                .setup().get();
        await(() -> found.courseList != null);
        assertEquals("一对一", ((TextView) found.findViewById(R.id.top_title)).getText().toString());
        assertEquals(1, found.courseList.size());
        assertEquals(3001, found.courseList.get(0).getCr_id());
        assertEquals(View.GONE, found.emptyLayout.getVisibility());
    }

    @Test
    public void classAndRecordedTabsSearchTooAndTheRecordedFormRefusesABadRange() throws Exception {
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        choose.findViewById(R.id.tab_institute).performClick();
        // The idle commits the tab's fragment transaction so the filter fields exist; the same
        // holds after the next tab click.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) choose.findViewById(R.id.filter_min_price)).setText("500");
        ((EditText) choose.findViewById(R.id.filter_max_price)).setText("100");
        choose.findViewById(R.id.filter_confirm).performClick();
        assertEquals("您输入的价格区间有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());

        choose.findViewById(R.id.tab_teacher).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Searches with nothing chosen.
        choose.findViewById(R.id.to_search_btn).performClick();
        ClassActivity list = Robolectric.buildActivity(ClassActivity.class, next(choose, ClassActivity.class))
                .setup().get();
        await(() -> list.courseList != null);
        assertEquals("班课", ((TextView) list.findViewById(R.id.top_title)).getText().toString());
        // No grade or price chosen: every course of the default type (1).
        assertEquals(2, list.courseList.size());
    }

    @Test
    public void aGuestOnTheCourseDetailIsSentToLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 is the second result, since row 0 is the header.
        openFindTab(main).listView.performItemClick(null, 2, 2);
        FindCourseDetailActivity detail = Robolectric.buildActivity(FindCourseDetailActivity.class,
                next(main, FindCourseDetailActivity.class)).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.course_name);
        // Waits for the course to load, so the guest checks run on a filled screen.
        await(() -> name.getText().length() > 0);
        detail.findViewById(R.id.ll_share).performClick();
        // Share and enrol each send a guest to LoginActivity; next asserts the target both times.
        next(detail, LoginActivity.class);
        detail.findViewById(R.id.ll_enrol).performClick();
        next(detail, LoginActivity.class);
    }

    @Test
    public void homeTabOpensTheSearchAndTheBannerCourse() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // home_search opens ChooseActivity straight from the home tab.
        main.findViewById(R.id.home_search).performClick();
        next(main, ChooseActivity.class);
        View banner = main.findViewById(R.id.home_viewpager);
        View window = main.getWindow().getDecorView();
        await(() -> {
            // Lays the window out as a frame does, so the list has its banner header in place.
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, window.getWidth(), window.getHeight());
            banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            // The banner builds its pages only when measured, so the window and banner are
            // measured each round until the page tagged 0 exists.
            return banner.findViewWithTag(0) != null;
        });
        View page = banner.findViewWithTag(0);
        // Clicking the first banner page opens its course, crId 3001.
        page.performClick();
        Intent detail = next(main, FindCourseDetailActivity.class);
        assertEquals(3001, detail.getLongExtra("crId", 0));
    }
}
