/*
 * Drives the weak-point screens under Robolectric against the test server: the weekly ranking test
 * reached from the home tab and the JavaScript bridge of its page, the paper list, and the form
 * that stores a typed weak point. Each test logs in afresh in setUp. It builds each activity from
 * the intent the previous screen started, and it waits with Session.idleUntil for server replies
 * before asserting. The editor and pick helpers fill the form only after its grade and textbook
 * lists have loaded.
 */
package com.renlavan.ui.analyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.bean.Weakness;
import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Weak points: the weekly ranking test page from the home tab and its JavaScript bridge, the test list, and a typed
 * weak point stored by the server (or refused without its choices).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyseTest {

    @Before
    public void setUp() throws Exception {
        // The user id is cleared before logging in, so ids asserted later, such as 1001 in the
        // page URL, come from this login and not from an earlier test.
        BaseApi.setUserId(0);
        Session.login("xiaoming", "abc123");
    }

    /** From the home tab: 上榜测试 opens the weekly paper's page; the page's bridge asks before leaving and
     *  opens the answer details. */
    @Test
    public void rankTestOpensThePaperPageAndItsBridgeWorks() throws Exception {
        // setup() takes the activity through create, start and resume, so the home tab's views
        // exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_ranktest).performClick();
        // The paper page is started only after asynchronous work, so the test waits until an
        // intent is queued; peek leaves it queued for getNextStartedActivity below.
        Session.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnalyseHtmlActivity.class.getName(), intent.getComponent().getClassName());

        // The page is built from the very intent the home tab produced, so that intent's extras
        // decide the URL it loads.
        AnalyseHtmlActivity page = Robolectric.buildActivity(AnalyseHtmlActivity.class, intent).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://hw.exam.example:3880/studentPaperIndex.html?userId=1001&"));
        // The weekly paper is 503, with destId 0 and pwtype 3, the same pair the champion tab's
        // ranking test asserts for a test with no opponent.
        assertTrue(url, url.contains("&wkid=503&") && url.contains("&destId=0&patype=1&pwtype=3&"));

        // The bridge is called directly here, as the page's script would call it.
        AnalyseJsBridge bridge = new AnalyseJsBridge(page);
        // isComplete(false) followed by a main-looper idle must leave the page with a
        // testController.
        bridge.isComplete(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.testController != null);
        // clickOnAndroid(7) must start the answer details with wtadId 7 and the paper's wkid 503,
        // and must close the paper page.
        bridge.clickOnAndroid(7);
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(7, detail.getIntExtra("wtadId", 0));
        assertEquals(503, detail.getIntExtra("wkid", 0));
        assertTrue(page.isFinishing());
        AnalyseDetailActivity answers = Robolectric.buildActivity(AnalyseDetailActivity.class, detail).setup().get();
        assertTrue(shadowOf(answers.webView).getLastLoadedUrl().endsWith("&wkid=503&ftype=null&pwtype=3&mt=android&T_WTAD_ID=7"));
    }

    /** The test list comes from the server; a paper opens its test page. */
    @Test
    public void testListShowsThePapersAndOpensOne() throws Exception {
        AnalyseTestActivity tests = Robolectric.buildActivity(AnalyseTestActivity.class).setup().get();
        // The papers and the grades load separately, and the wait covers both, so the click below
        // never lands on an empty list.
        Session.idleUntil(() -> tests.weaknessList.size() == 2 && tests.grades.size() > 0);
        // Position 2 must open paper 602, which is passed in the HtmlBean extra named param.
        tests.onItemClick(null, null, 2, 0);
        HtmlBean paper = (HtmlBean) shadowOf(tests).getNextStartedActivity().getSerializableExtra("param");
        assertEquals(602, paper.getWkid());
        assertEquals("有理数测试", paper.getPaper_name());
    }

    /**
     * Builds the editor and waits for its grades and textbooks to arrive from the server, because
     * a pick made before that has no items to choose from; only then are the name and content
     * filled.
     */
    private static EditWeakActivity editor(String name, String content) throws InterruptedException {
        EditWeakActivity edit = Robolectric.buildActivity(EditWeakActivity.class).setup().get();
        Session.idleUntil(() -> edit.grades != null && !edit.grades.isEmpty() && edit.textbooks != null && !edit.textbooks.isEmpty());
        edit.nameInput.setText(name);
        edit.contentInput.setText(content);
        return edit;
    }

    /**
     * Clicks the field's layout and then calls onItemPicked with a position in that field's list,
     * always in this order.
     */
    private static void pick(EditWeakActivity edit, int layout, int index) {
        edit.findViewById(layout).performClick();
        edit.onItemPicked(index);
    }

    /** A typed weak point with textbook, grade and subject is stored and comes back in the user's list. */
    @Test
    public void typedWeakPointIsStoredAndListed() throws Exception {
        // Name, content, grade 1, subject 2 and textbook 1 are all given, so submitting must
        // finish the editor.
        EditWeakActivity edit = editor("分式", "约分出错");
        pick(edit, R.id.grade_layout, 1);
        pick(edit, R.id.subject_layout, 2);
        pick(edit, R.id.textbook_layout, 1);
        edit.findViewById(R.id.submit_layout).performClick();
        Session.idleUntil(edit::isFinishing);

        // The user's list is read back through the API and flattened out of its groups.
        List<Weakness> found = new ArrayList<>();
        WeaknessApiImpl.getInstance().getWeaknessList(BaseApi.getUserId(), 1, 10, (c, msg, data) -> {
            for (WeaknessList day : (List<WeaknessList>) data) {
                found.addAll(day.getTestlist());
            }
        });
        // Two entries are expected, with the new one first, so the server already holds one weak
        // point for this user.
        Session.idleUntil(() -> found.size() == 2);
        assertEquals("约分出错", found.get(0).getWeak_content());
        assertEquals("数学", found.get(0).getSubject_name());
    }

    /** Without a grade the entry is refused on the screen and nothing is sent. */
    @Test
    public void typedWeakPointWithoutGradeIsRefused() throws Exception {
        // Only the textbook is picked, so the grade check stops the submit.
        EditWeakActivity edit = editor("分式", "约分出错");
        pick(edit, R.id.textbook_layout, 1);
        edit.findViewById(R.id.submit_layout).performClick();
        assertEquals("请选择合适的年级", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        // The weak name in inputParameter stays null, which shows nothing was filled in for
        // sending.
        assertNull(edit.inputParameter.getWeakname());
    }
}
