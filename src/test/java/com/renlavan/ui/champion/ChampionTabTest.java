/*
 * Exercises the champion tab on the main screen against the test server, logged in once per test.
 * setUp starts and resets the server, logs in, opens the tab, and keeps the activity in main for
 * every helper. find walks fragments and their child fragments, and shown waits until one of a
 * class is attached. choose drives the filter activity and feeds its result back to main, and
 * names reads the rank rows. Before each new filter, a test nulls the fragment's adapter so the
 * next wait sees the new load rather than the old one.
 */
package com.renlavan.ui.champion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.ui.analyse.AnalyseHtmlActivity;
import com.renlavan.ui.home.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/**
 * The champion tab of the main screen, logged in as xiaoming (1001): the rankings and their filter, the hall, a
 * search by name, and taking a PK or a ranking test.
 */
@RunWith(RobolectricTestRunner.class)
public class ChampionTabTest {

    /**
     * The main screen on the champion tab. It is built fresh in setUp and shared by the helpers.
     */
    private MainActivity main;

    @Before
    public void setUp() throws InterruptedException {
        ReplacementServer.start();
        // Reset puts the server back to its initial data, so the rankings and records asserted
        // below do not depend on earlier tests.
        ReplacementServer.reset();
        // code starts at 1, so the wait passes only when login reports 0.
        final int[] code = { 1 };
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (c, msg, data) -> code[0] = c);
        await(() -> code[0] == 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_champion).performClick();
        // The tab's fragment container appears asynchronously after the click.
        await(() -> main.findViewById(R.id.fl_tab1) != null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Session.idleUntil(done);
    }

    /** The fragment of that class anywhere under the fragment manager. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // getFragments can return null in older support libraries, hence the empty list. The
        // search is depth first and checks a fragment before its children.
        for (Fragment f : fm.getFragments() == null ? java.util.List.<Fragment>of() : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Null entries in the list are skipped rather than searched.
            T inner = f == null ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Waits until a fragment of that class is attached anywhere, then looks it up again to return
     * it.
     */
    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        await(() -> find(main.getSupportFragmentManager(), type) != null);
        return find(main.getSupportFragmentManager(), type);
    }

    /** The rank list of the 上榜列表 page, once loaded: its rows' names. */
    private String names(ChampionSearchFragment list) throws InterruptedException {
        // The adapter is set only when the list has loaded.
        await(() -> list.searchAdapter != null);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.searchAdapter.getCount(); i++) {
            // Each row is built with no recycled view, so every row is inflated and bound fresh.
            View row = list.searchAdapter.getView(i, null, list.listView);
            names.append(((TextView) row.findViewById(R.id.item_champion_username)).getText()).append(' ');
        }
        // A list with no rows gives the empty string.
        return names.toString().trim();
    }

    /** Opens the filter from the tab's button, chooses grade/subject cells and a keyword, confirms, and hands it back. */
    private void choose(int grade, int subject, String keyword) throws InterruptedException {
        // The filter button starts ChamChooseActivity, and the test builds that activity from the
        // queued intent.
        main.findViewById(R.id.iv_choose).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ChamChooseActivity choose = Robolectric.buildActivity(ChamChooseActivity.class, started).setup().get();
        AdapterView<?> grades = (AdapterView<?>) choose.findViewById(R.id.cam_cham_choose_grade);
        // The grade cells load from the server, so clicks wait for the adapter.
        await(() -> grades.getAdapter() != null);
        // The cell's position is passed as both position and id.
        grades.performItemClick(null, grade, grade);
        AdapterView<?> subjects = (AdapterView<?>) choose.findViewById(R.id.cam_cham_choose_subject);
        subjects.performItemClick(null, subject, subject);
        ((EditText) choose.findViewById(R.id.cam_cham_choose_keyword)).setText(keyword);
        choose.findViewById(R.id.cam_cham_choose_confirm).performClick();
        ShadowActivity result = shadowOf(choose);
        // The filter's setResult code and data are handed to the main screen as the result for the
        // intent that started it.
        shadowOf(main).receiveResult(started, result.getResultCode(), result.getResultIntent());
    }

    private HtmlBean startedTest() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnalyseHtmlActivity.class.getName(), intent.getComponent().getClassName());
        return (HtmlBean) intent.getSerializableExtra("param");
    }

    @Test
    public void rankingsShowTheServersListFilteredByGradeAndSubject() throws Exception {
        ChampionSearchFragment list = shown(ChampionSearchFragment.class);
        // Unfiltered, the list has four rows, and a name can appear more than once.
        assertEquals("张小刚 王小明 张小刚 李小红", names(list));
        // Nulling the adapter makes names wait for the filtered load.
        list.searchAdapter = null;
        choose(1, 2, "");                                // 初一 数学
        assertEquals("王小明 张小刚", names(list));

        main.findViewById(R.id.fl_tab3).performClick();   // 状元记录 (190003, type 1)
        ChampionListFragment3 records = shown(ChampionListFragment3.class);
        await(() -> records.listAdapter != null);
        assertEquals(1, records.listAdapter.getCount());   // the top three are in the header
        View row = records.listAdapter.getView(0, null, records.listView);
        assertEquals("xiaohong", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        // The top three names come from the header, not from listAdapter.
        assertEquals("xiaoming xiaogang xiaogang", shownNames(records));

        records.listAdapter = null;
        choose(2, 4, "");                                // 初二 物理: one champion, in the middle alone
        await(() -> records.listAdapter != null);
        // With one champion, only the middle column stays visible, so a single name comes back.
        assertEquals("xiaohong", shownNames(records));
    }

    /** The names the top-three header shows, left to right (each column: avatar, name, grade and subject, time). */
    private static String shownNames(ChampionListFragment3 records) {
        // The header is read at position 1 of the ListView's own adapter, not of listAdapter.
        // Child 1 of each column is the name.
        ViewGroup header = (ViewGroup) records.listView.getAdapter().getView(1, null, records.listView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < header.getChildCount(); i++) {
            ViewGroup column = (ViewGroup) header.getChildAt(i);
            // Hidden columns are skipped, so fewer than three champions give fewer names.
            if (column.getVisibility() == View.VISIBLE) {
                names.append(((TextView) column.getChildAt(1)).getText()).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void hallShowsTheMostCrownedAndEveryRecord() throws Exception {
        main.findViewById(R.id.fl_tab2).performClick();
        ChampionHallFragment hall = shown(ChampionHallFragment.class);
        await(() -> hall.adapter != null);
        // The hall adapter holds 8 records, while the grid of most-crowned users has 9 cells.
        assertEquals(8, hall.adapter.getCount());
        View grid = hall.getView().findViewById(R.id.gridview);
        ListAdapter cells = ((AdapterView<ListAdapter>) grid).getAdapter();
        assertEquals(9, cells.getCount());
        // The first grid cell is the user with the most crowns, 4.
        View head = cells.getView(0, null, (AdapterView<ListAdapter>) grid);
        assertEquals("姓名:xiaogang", ((TextView) head.findViewById(R.id.tv_chammoreinfo_name)).getText().toString());
        assertEquals("获得状元的次数: 4次", ((TextView) head.findViewById(R.id.tv_chammoreinfo_count)).getText().toString());
    }

    @Test
    public void searchByNameFindsMatchesOrNothing() throws Exception {
        ChampionSearchFragment list = shown(ChampionSearchFragment.class);
        // names waits for the first load to finish, so nulling the adapter below cannot race with
        // it.
        names(list);
        list.searchAdapter = null;
        // Grade 0 and subject 0 with a keyword filter by name; a keyword that matches no one gives
        // an empty list.
        choose(0, 0, "xiaogang");
        assertEquals("张小刚 张小刚", names(list));
        list.searchAdapter = null;
        choose(0, 0, "nobody");
        assertEquals("", names(list));
    }

    @Test
    public void pkAnotherChampionOrTakeTheRankingTest() throws Exception {
        ChampionSearchFragment list = shown(ChampionSearchFragment.class);
        names(list);
        list.listView.performItemClick(null, 2, 2);       // row 2: 王小明, the user himself
        assertEquals("自己不能pk自己,请重新选择", ShadowToast.getTextOfLatestToast());
        // Row 1 starts a PK test, named in the HtmlBean extra param.
        list.listView.performItemClick(null, 1, 1);       // row 1: 张小刚 on paper 502
        HtmlBean pk = startedTest();
        assertEquals(502, pk.getWkid());
        // A PK carries the other user as destId 1003 and uses pwtype 2.
        assertEquals(1003, pk.getDestId());
        assertEquals(2, pk.getPwtype());

        list.getView().findViewById(R.id.top_bar_selector).performClick();   // 上榜测试
        // The 上榜测试 button opens a dialog rather than an activity.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup gradeGroup = (RadioGroup) dialog.findViewById(R.id.dialog_grade_subject_choose_grade);
        View finish = dialog.findViewById(R.id.dialog_grade_subject_choose_finish);
        // The dialog's grade choices load from the server, and three must exist before finishing.
        await(() -> gradeGroup.getChildCount() == 3);
        // Finishing with nothing checked must be refused with a toast.
        finish.performClick();
        assertEquals("请重新选择合适的年级和科目", ShadowToast.getTextOfLatestToast());
        // RadioGroup.check takes a view id, so check(0) and check(3) select the buttons whose ids
        // are 0 and 3.
        gradeGroup.check(0);                              // 初一
        ((RadioGroup) dialog.findViewById(R.id.dialog_grade_subject_choose_subject)).check(3);   // 英语
        finish.performClick();
        // The test is started only after asynchronous work, so its intent is awaited.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        HtmlBean test = startedTest();
        assertEquals(502, test.getWkid());
        // The ranking test is paper 502 with no opponent, destId 0, and pwtype 3.
        assertEquals(0, test.getDestId());
        assertEquals(3, test.getPwtype());
    }
}
