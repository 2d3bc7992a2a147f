/*
 * Opens the reports screen and the analysis chart menu the way the home tab does, then walks their
 * tabs against ReplacementServer. Each tab loads on other threads, so waitFor idles the looper
 * until an adapter or text appears, then idles again. The charts are custom views: textsDrawn lays
 * one out at 480 by 320 and records each string it draws, and the tests compare those strings with
 * the server's data. Tab switches go through click, whose closing idle commits the fragment
 * transaction the tab starts.
 */
package com.renlavan.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/**
 * The reports job (ReportActivity and its four tabs) and the analysis charts job (AnalyseChartActivity
 * → AnalyseChartH5Activity), started as the home tab's entries start them: no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void setUp() {
        ReplacementServer.start();
        // setUp leaves the user id alone here; each test logs in or sets it itself.
        ReplacementServer.reset();
    }

    /** Idles the main looper until the condition holds (the server answers on Volley's threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String user, String password) throws InterruptedException {
        Object[] code = {null};
        LoginServiceImpl.getInstance().login(user, password, (c, msg, data) -> code[0] = c);
        waitFor(() -> code[0] != null);
        // A refused login fails here with its code rather than by a timeout in a later wait.
        assertEquals(0, code[0]);
    }

    /** Opens a screen through its entry on the home tab of the main screen. */
    private static Activity openFromHome(int entryId, Class<? extends Activity> screen) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entryId).performClick();
        // If the entry started nothing this is null, and the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts a chart draws, in drawing order. */
    private static List<String> textsDrawn(View chart) {
        List<String> texts = new ArrayList<>();
        // Measure and layout come first, because a view never laid out has zero size and may draw
        // nothing.
        chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 480, 320);
        // Only the drawText(String, float, float, Paint) form is recorded; text drawn through the
        // char array or CharSequence forms is missed. The override skips super, so recorded text
        // is not painted, while other drawing still reaches the bitmap.
        chart.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** Clicks a tab and idles, so its fragment transaction is committed. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without the idle the new fragment is not attached, and its views cannot be found.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsShowTheUsersWorkCourseExamAndTotalFromTheServer() throws Exception {
        login("xiaoming", "abc123");
        Activity report = openFromHome(R.id.home_report, ReportActivity.class);

        ViewPager works = (ViewPager) report.findViewById(R.id.work_list_view_pager);
        waitFor(() -> works.getAdapter() != null);
        assertEquals(2, works.getAdapter().getCount());
        // findViewById on the pager searches the pages it has built and returns the first match.
        assertEquals("初一数学同步提高班", text(works, R.id.title_text));
        ListView periods = (ListView) works.findViewById(R.id.work_detail_list);
        assertEquals(3, periods.getAdapter().getCount());
        View row = periods.getAdapter().getView(0, null, periods);
        assertEquals("有理数", text(row, R.id.wdli_period_name));
        assertEquals("5分", text(row, R.id.wdli_score_text));

        click(report, R.id.reportMain_linearLayout_course);
        ViewPager courses = (ViewPager) report.findViewById(R.id.courseReport_viewPager_detailList);
        waitFor(() -> courses.getAdapter() != null);
        assertEquals(2, courses.getAdapter().getCount());
        ViewGroup bars = (ViewGroup) courses.findViewById(R.id.courseReportDetail_linearLayout_chartBody);
        // containsAll ignores order and extra strings, so axis ticks and other labels drawn
        // alongside do not matter.
        assertTrue(textsDrawn(bars.getChildAt(0)).containsAll(
                Arrays.asList("出勤", "互动", "作业", "90.5", "71.5", "80.5", "95", "82", "88")));

        click(report, R.id.reportMain_linearLayout_error);
        ViewPager exams = (ViewPager) report.findViewById(R.id.rdos_view_pager);
        waitFor(() -> exams.getAdapter() != null);
        List<String> line = textsDrawn(exams.findViewById(R.id.fs_chart));
        // The y labels 0..100 every 20 come first, then each score and its date, in time order.
        assertEquals(Arrays.asList("78", "09-06", "85", "09-13", "92", "09-20"), line.subList(6, line.size()));

        click(report, R.id.reportMain_linearLayout_section);
        TextView analysis = (TextView) report.findViewById(R.id.analysisView);
        waitFor(() -> analysis.getText().length() > 0);
        // Checks the exact text: one sentence per course, covering both cases, 85.0 above 77.8 and
        // 88.0 equal to 88.0.
        assertEquals("初一数学同步提高班：你的平均分85.0，高于全体平均分77.8。初一英语口语精品课：你的平均分88.0，等于全体平均分88.0。",
                analysis.getText().toString());
        ViewGroup total = (ViewGroup) report.findViewById(R.id.total_report_chart_container);
        assertTrue(textsDrawn(total.getChildAt(0)).containsAll(
                Arrays.asList("初一数学同步提高班", "初一英语口语精品课", "85", "77.8", "88")));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void courseReportChartsOnAPhoneThatWritesADecimalComma() throws Exception {
        login("xiaoming", "abc123");
        Activity report = openFromHome(R.id.home_report, ReportActivity.class);
        click(report, R.id.reportMain_linearLayout_course);
        ViewPager courses = (ViewPager) report.findViewById(R.id.courseReport_viewPager_detailList);
        waitFor(() -> courses.getAdapter() != null);
        ViewGroup bars = (ViewGroup) courses.findViewById(R.id.courseReportDetail_linearLayout_chartBody);
        assertTrue(textsDrawn(bars.getChildAt(0)).containsAll(Arrays.asList("出勤", "互动", "作业")));
    }

    @Test
    public void userWithoutCoursesSeesTheEmptyStateOnEveryTab() throws Exception {
        login("xiaohong", "123456");
        // Built directly, with no intent, since the screen needs no extras.
        Activity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Each pair is a tab to click and the empty view to expect. A 0 means the tab shown on
        // opening, so there is no click.
        int[][] tabs = {{0, R.id.no_data_lay}, {R.id.reportMain_linearLayout_course, R.id.courseReport_linearLayout_empty},
                {R.id.reportMain_linearLayout_error, R.id.no_data_lay}, {R.id.reportMain_linearLayout_section, R.id.no_data_lay}};
        for (int[] tab : tabs) {
            if (tab[0] != 0) {
                click(report, tab[0]);
            }
            // Searching inside reportMain_frameLayout_body limits the lookup to the tab body,
            // since three tabs use no_data_lay.
            View empty = report.findViewById(R.id.reportMain_frameLayout_body).findViewById(tab[1]);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void refusedRequestShowsTheServersMessageAndTheEmptyState() throws Exception {
        // User id 0 with no login: the server refuses the request, and its message is shown as a
        // toast.
        BaseApi.setUserId(0);
        Activity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        View empty = report.findViewById(R.id.no_data_lay);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachAnalysisChartOpensItsPageWithTheUsersId() throws Exception {
        login("xiaoming", "abc123");
        Activity menu = openFromHome(R.id.home_chart, AnalyseChartActivity.class);
        int[] rows = {R.id.analyseChart_linearLayout_pkChart, R.id.analyseChart_linearLayout_wrongChart,
                R.id.analyseChart_linearLayout_chapterChart, R.id.analyseChart_linearLayout_sectionChart};
        String[] titles = {"Pk知识点分析报表", "错题分析报表", "章节知识点分析报表", "小节知识点分析报表"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(AnalyseChartH5Activity.class.getName(), next.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(AnalyseChartH5Activity.class, next).setup().get();
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.title_textView_title));
            WebView web = (WebView) page.findViewById(R.id.analyseChartH5_webView);
            // rfType is the row's index plus one, so the fourth row, sectionChart, loads rfType=4.
            // studentId carries the logged-in user's id.
            assertEquals("http://charts.example:3880/chart.html?studentId=1001&rfType=" + (i + 1),
                    shadowOf(web).getLastLoadedUrl());
        }
    }
}
