/*
 * Walks the homework and quiz screens reached from the home tab, following intents screen by
 * screen against ReplacementServer. Each step clicks a view and takes the intent the activity
 * recorded. start() checks that intent's target, then builds the named activity from that same
 * intent so its extras carry over. waitFor idles the looper until a server answer has landed, then
 * idles once more so work posted by that answer has run. Web pages are checked through the last
 * URL their WebView loaded and driven through the page's JavaScript bridge.
 */
package com.renlavan.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MybuyCourse;
import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.ui.user.LoginActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ReplacementServer;

/**
 * Homework and quizzes, from the home tab's entries: the homework list, handing in photo homework,
 * online homework pages and the quiz history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    @Before
    public void setUp() {
        ReplacementServer.start();
        ReplacementServer.reset();
        BaseApi.setUserId(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);  // the camera's photo goes there
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // The final idle runs what the last answer posted, such as an adapter refresh, before the
        // test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String user, String password) throws InterruptedException {
        // Starts at null so any reply ends the wait. The code is then checked, so a refused login
        // fails with its code instead of a timeout.
        Object[] code = {null};
        LoginServiceImpl.getInstance().login(user, password, (c, msg, data) -> code[0] = c);
        waitFor(() -> code[0] != null);
        assertEquals(0, code[0]);
    }

    /** Clicks an entry of the home tab and gives the intent it started. */
    private static Intent clickOnHome(int entryId) {
        // Builds a fresh MainActivity on every call, so a test that calls this twice gets two
        // separate main screens and intents.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entryId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the screen the intent names and checks it is the expected one. */
    private static <T extends Activity> T start(Intent next, Class<T> screen) {
        // Fails early, naming both classes, if the click led somewhere else, instead of later on a
        // cast or a missing view.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** HomeWorkActivity from the home tab, once its homework list has loaded. */
    private static HomeWorkActivity openHomework() throws InterruptedException {
        login("xiaoming", "abc123");
        HomeWorkActivity activity = start(clickOnHome(R.id.home_homework), HomeWorkActivity.class);
        HomeworkFragment list = workList(activity);
        waitFor(() -> list.adapter != null);
        return activity;
    }

    private static HomeworkFragment workList(HomeWorkActivity activity) {
        return (HomeworkFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homework_contex);
    }

    /** The list position of the homework with the given sa_id. */
    private static int row(HomeworkFragment list, long saId) {
        // Finds rows by sa_id rather than fixed positions. A missing id fails with that id in the
        // message.
        for (int i = 0; i < list.courseList.size(); i++) {
            if (list.courseList.get(i).getSa_id() == saId) {
                return i;
            }
        }
        throw new AssertionError("no homework " + saId);
    }

    /** Taps the list row at the position (the list's row 0 is its pull-to-refresh header). */
    private static void tapRow(ListView list, int position) {
        // The row view argument is null since no layout ran; the id argument is the plain
        // position.
        list.performItemClick(null, position + 1, position);
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.work_webview)).getLastLoadedUrl();
    }

    /** Calls a method of the page's JavaScript bridge ("demo") as the page would. */
    private static void callBridge(Activity activity, String method) throws Exception {
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.work_webview)).getJavascriptInterface("demo");
        // getMethod finds only public methods. setAccessible is still needed when the bridge's own
        // class is not public, or invoke would refuse the call.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        // The one String argument is passed as an empty string.
        m.invoke(bridge, "");
    }

    @Test
    public void homeworkListShowsTheUsersHomeworkNewestFirst() throws Exception {
        HomeworkFragment list = workList(openHomework());
        // A null convertView makes the adapter build a fresh row. Row 0 is the newest homework.
        assertEquals(6, list.adapter.getCount());
        View first = list.adapter.getView(0, null, list.listView);
        assertEquals("Lesson 2 在线练习", ((TextView) first.findViewById(R.id.mybuy_subtitle)).getText().toString());
        assertEquals("初一英语口语精品课(2)", ((TextView) first.findViewById(R.id.mybuy_score)).getText().toString());
        View photoToDo = list.adapter.getView(row(list, 5006), null, list.listView);
        // The homework with sa_id 5006 is photo homework not yet handed in, so its row shows the
        // camera button.
        assertEquals(View.VISIBLE, photoToDo.findViewById(R.id.camera).getVisibility());
    }

    @Test
    public void photoHomeworkIsUploadedHandedInAndListedDone() throws Exception {
        HomeWorkActivity activity = openHomework();
        HomeworkFragment list = workList(activity);
        int position = row(list, 5006);
        list.adapter.getView(position, null, list.listView).findViewById(R.id.camera).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // Written after the camera intent is captured and before the result is delivered, at the
        // path the fragment chose. The fragment then reads back a real 64 by 48 JPEG.
        try (FileOutputStream out = new FileOutputStream(list.imagePath)) {  // the camera writes the photo
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Kept as a reference. The upload turns this same object to status 1; after the refresh
        // the row holds a different object, and that difference is what the next wait looks for.
        MybuyCourse handedIn = list.courseList.get(position);
        waitFor(() -> handedIn.getStatus() == 1);

        list.onRefresh();
        // Waits for a new object at the row, not for the status, which was already 1 locally. This
        // proves the list was reloaded from the server.
        waitFor(() -> list.courseList.get(row(list, 5006)) != handedIn);
        MybuyCourse listed = list.courseList.get(row(list, 5006));
        assertEquals(1, listed.getStatus());
        String url = listed.getFiles().get(0).getRes_url();
        try (InputStream in = new URL(url).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file server returns the uploaded
            // photo. Masking with 0xFF turns the signed byte into 0..255 for the compare.
            assertEquals(0xFF, jpeg[0] & 0xFF);
            assertEquals(0xD8, jpeg[1] & 0xFF);
        }

        // The row is looked up again because the refresh rebuilt the list.
        tapRow(list.listView, row(list, 5006));  // a handed-in photo homework opens its pictures
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.renlavan.ui.chat.ViewPagerActivity", pictures.getComponent().getClassName());
        // The picture viewer gets the same URL as the listed file.
        assertEquals(url, pictures.getStringArrayExtra("key_url")[0]);
    }

    @Test
    public void markDoneIsRecordedAndACameraWithoutPhotoHandsNothingIn() throws Exception {
        HomeWorkActivity activity = openHomework();
        HomeworkFragment list = workList(activity);
        View row = list.adapter.getView(row(list, 5006), null, list.listView);

        row.findViewById(R.id.camera).performClick();
        // The result arrives with nothing written at imagePath.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());  // no picture was taken
        // Half a second of looper time. The status staying 0 shows nothing was handed in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, list.courseList.get(row(list, 5006)).getStatus());

        // The row view was built before the camera click and is reused. Its tv_com button marks
        // the homework done without a photo.
        row.findViewById(R.id.tv_com).performClick();
        waitFor(() -> list.courseList.get(row(list, 5006)).getStatus() == 1);
        MybuyCourse marked = list.courseList.get(row(list, 5006));
        list.onRefresh();
        // The same new-object wait as in the photo test, so the status checked next comes from the
        // server.
        waitFor(() -> list.courseList.get(row(list, 5006)) != marked);
        assertEquals(1, list.courseList.get(row(list, 5006)).getStatus());
    }

    @Test
    public void onlineHomeworkOpensItsPaperAndThePageOpensTheAnswers() throws Exception {
        HomeWorkActivity activity = openHomework();
        HomeworkFragment list = workList(activity);

        tapRow(list.listView, row(list, 5007));
        WorkDetailActivity paper = start(shadowOf(activity).getNextStartedActivity(), WorkDetailActivity.class);
        // Only the prefix is compared, since the URL ends with a random value. The user, teacher,
        // paper and homework ids come from the logged-in user and the tapped row.
        assertTrue(loadedUrl(paper), loadedUrl(paper).startsWith("http://www.schoolportal.example/portal/paperContoller/"
                + "studentPaper?userId=1001&teacharId=2002&paperId=803&hwId=5007&periodNum=2&mt=android&random="));
        callBridge(paper, "clickOnAndroid");
        // When the page calls the bridge, the paper screen finishes itself and starts the answers
        // screen.
        assertTrue(paper.isFinishing());
        WorkAnsActivity answers = start(shadowOf(paper).getNextStartedActivity(), WorkAnsActivity.class);
        assertTrue(loadedUrl(answers).startsWith("http://www.schoolportal.example/portal/paperContoller/"
                + "studentPaperResult.htm?userId=1001&teacharId=2002&hwId=5007&ftype=0&random="));

        // The photo homework still to do opens a screen showing its task text.
        tapRow(list.listView, row(list, 5006));  // photo homework to do: its task text
        IncoWorkActivity task = start(shadowOf(activity).getNextStartedActivity(), IncoWorkActivity.class);
        assertEquals("画出数轴并标出-3到3各点，拍照上传", ((TextView) task.findViewById(R.id.inco_content)).getText().toString());
    }

    @Test
    public void quizHistoryOpensAQuizAndItsAnswers() throws Exception {
        HomeWorkActivity activity = openHomework();
        // The tab click swaps the fragment in homework_contex. The idle commits that transaction,
        // so the lookup below finds HomeworkFragment2.
        activity.findViewById(R.id.tab_test_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeworkFragment2 quizzes = (HomeworkFragment2) activity.getSupportFragmentManager()
                .findFragmentById(R.id.homework_contex);
        waitFor(() -> quizzes.adapter != null);
        assertEquals(2, quizzes.adapter.getCount());

        // Position 0 of the quizzes, which is list row 1 after the header.
        tapRow(quizzes.listView, 0);  // 第一单元小测, not taken yet
        TestDetailActivity quiz = start(shadowOf(activity).getNextStartedActivity(), TestDetailActivity.class);
        assertTrue(loadedUrl(quiz).startsWith("http://www.schoolportal.example/portal/paperContoller/studentPaper?"
                + "userId=1001&teacharId=2001&paperId=811&testid=601&ftype=1&downTime=30&mt=android&random="));
        callBridge(quiz, "clickOnAndroid");
        TestAnsActivity answers = start(shadowOf(quiz).getNextStartedActivity(), TestAnsActivity.class);
        assertTrue(loadedUrl(answers).startsWith("http://www.schoolportal.example/portal/paperContoller/studentPaper?"
                + "userId=1001&teacharId=2001&testid=601&ftype=1&random="));

        tapRow(quizzes.listView, 1);  // Unit 1 Quiz, taken: its answers
        Intent taken = shadowOf(activity).getNextStartedActivity();
        // A taken quiz goes straight to TestAnsActivity, with its TestHistory passed as the
        // "history" extra.
        assertEquals(602, ((TestHistory) taken.getSerializableExtra("history")).getTest_id());
        assertEquals(TestAnsActivity.class.getName(), taken.getComponent().getClassName());
    }

    @Test
    public void quizListFromTheHomeTabOpensAQuiz() throws Exception {
        login("xiaoming", "abc123");
        TestActivity tests = start(clickOnHome(R.id.home_test), TestActivity.class);
        GridView grid = (GridView) tests.findViewById(R.id.course_list);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // A GridView has no header, so position 1 is the second quiz; the URL check confirms it is
        // test 602.
        grid.performItemClick(null, 1, 1);
        TestDetailActivity quiz = start(shadowOf(tests).getNextStartedActivity(), TestDetailActivity.class);
        assertTrue(loadedUrl(quiz).contains("&testid=602&"));
    }

    @Test
    public void aGuestIsSentToLoginFromHomeworkAndQuizzes() throws Exception {
        // With no login, both entries start LoginActivity instead of their lists.
        assertEquals(LoginActivity.class.getName(), clickOnHome(R.id.home_homework).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickOnHome(R.id.home_test).getComponent().getClassName());
    }
}
