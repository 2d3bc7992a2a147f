/*
 * Drives the home tab of MainActivity under Robolectric against ReplacementServer, which setUp
 * starts and resets with user id 0, so every test begins as a guest. Server answers arrive on
 * other threads, so await alternates idling the main looper with real sleeps until a condition
 * holds. login, startHome and loaded are built on it and must come before any assert that reads
 * the fragment's adapters or views. pull and seconds turn a drag gesture and the clock text into
 * things a test can act on and compare.
 */
package com.renlavan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.net.BaseApi;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReplacementServer;

/**
 * The home tab, from the main screen: what it loads for a user and a guest, pull to refresh after
 * a server failure, the class countdown, and the weekly ranking test lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        ReplacementServer.start();
        ReplacementServer.reset();
        BaseApi.setUserId(0);
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each advancing the looper clock 100 ms and sleeping 50 ms of real
        // time. A condition that never holds fails after about 15 s of real time. The real sleep
        // is what gives the server's threads time to deliver.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked again after the loop, so a timeout fails here rather than in a later, less
        // telling assert.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void login(String user, String password) throws InterruptedException {
        // Starts at 1, not 0, so the wait ends only once the callback reports code 0. A failed
        // login leaves a nonzero code and times out.
        final int[] code = { 1 };
        LoginServiceImpl.getInstance().login(user, password, (c, msg, data) -> code[0] = c);
        await(() -> code[0] == 0);
    }

    private static HomeFragment startHome() {
        // setup() runs create, start and resume, so the fragment is attached and its requests are
        // under way, but not yet answered, when it is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private static HomeFragment loaded(HomeFragment home) throws InterruptedException {
        // Requiring all five means no later assert can read a part that is still loading.
        await(() -> home.championAdapter != null && home.recommendAdapter != null && home.flagshipAdapter != null
                && home.countDownInfo != null && home.bannerView.getAdapter() != null);
        return home;
    }

    private static HomeFragment openHome() throws InterruptedException {
        return loaded(startHome());
    }

    /** Pulls the list down from its top and lets go. */
    private static void pull(HomeFragment home) {
        long t = SystemClock.uptimeMillis();
        // A 490-pixel drag, from y 10 to y 500, fed straight to the list's onTouchEvent. All three
        // events share one down time, so they form one gesture.
        home.rankListView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.rankListView.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500, 0));
        home.rankListView.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500, 0));
    }

    private static int seconds(TextView clock) {
        // Expects three colon-separated fields. For "01:02:03" it gives 3600 + 120 + 3 = 3723
        // seconds.
        String[] hms = clock.getText().toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    private static String champion(HomeFragment home, int row) {
        // Builds the row afresh with a null convertView, so it needs no layout pass of the real
        // list.
        return ((TextView) home.championAdapter.getView(row, null, home.rankListView)
                .findViewById(R.id.champion_user_name)).getText().toString();
    }

    @Test
    public void loggedInHomeShowsAdvertsNextClassCoursesAndChampions() throws Exception {
        login("xiaoming", "abc123");
        HomeFragment home = openHome();
        assertEquals(2, home.bannerView.getAdapter().getCount());
        // the advert's picture, from the file server, in place of the placeholder
        await(() -> {
            // Measuring inside the loop makes the ViewPager build its pages. Without it, the page
            // tagged 0 may never exist.
            home.bannerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            View page = home.bannerView.findViewWithTag(0);
            return page != null && ((ImageView) page).getDrawable() instanceof BitmapDrawable;
        });
        // Reads the decoded bitmap's width, so the picture was actually decoded and not just
        // requested.
        assertEquals(320, ((BitmapDrawable) ((ImageView) home.bannerView.findViewWithTag(0)).getDrawable()).getBitmap().getWidth());
        assertEquals("初一数学同步提高班", home.titleView.getText().toString());
        assertTrue(home.countdownView.isClickable());
        assertNotEquals("00:00:00", home.countdownView.getText().toString());
        assertEquals(3, home.courseListView.getAdapter().getCount());
        assertEquals(2, home.flagshipListView.getAdapter().getCount());
        assertEquals(3, home.championAdapter.getCount());
        assertEquals("张小刚", champion(home, 0));
    }

    @Test
    public void guestAfterServerFailureKeepsTheScreenAndPullToRefreshLoads() throws Exception {
        ReplacementServer.stop();
        HomeFragment home = startHome();
        // A fixed ten rounds rather than await: with the server stopped there is no success to
        // wait for, only failures to let come back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(null, home.championAdapter);
        assertEquals(null, home.countDownInfo);
        assertEquals("暂无课程", home.titleView.getText().toString());
        // a tap on the clock does nothing while the next class is unknown
        long t = SystemClock.uptimeMillis();
        home.countdownView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        home.countdownView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the tap started no screen.
        assertEquals(null, shadowOf(home.getActivity()).getNextStartedActivity());
        ReplacementServer.start();
        pull(home);
        loaded(home);
        assertEquals(2, home.bannerView.getAdapter().getCount());
        assertEquals(3, home.courseListView.getAdapter().getCount());
        assertEquals(3, home.championAdapter.getCount());
        // a guest has no next class
        assertEquals("暂无课程", home.titleView.getText().toString());
        assertEquals("00:00:00", home.countdownView.getText().toString());
        assertFalse(home.countdownView.isClickable());
        // a second pull shows the same adverts, not twice as many
        pull(home);
        // Read right after the pull. A size of 0 shows the refresh empties the names first; the
        // wait for exactly 2 then shows they were replaced, not added to the earlier 2.
        int before = home.names.size();
        await(() -> home.names.size() == 2);
        assertEquals(0, before);
    }

    @Test
    public void countdownTicksDownAndShowsZeroAtTheStart() throws Exception {
        login("xiaoming", "abc123");
        HomeFragment home = openHome();
        int left = seconds(home.countdownView);
        // Three seconds of looper time. The 2 to 4 range below allows for the whole-second text
        // being cut at either end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int diff = left - seconds(home.countdownView);
        assertTrue("ticked " + diff, diff >= 2 && diff <= 4);
        // timeToClass is in milliseconds, so advancing by it reaches the class start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(home.timeToClass));
        assertEquals("00:00:00", home.countdownView.getText().toString());
    }

    @Test
    public void rankTestEntryAsksForTheLatestWeeklyPaper() throws Exception {
        HomeFragment home = openHome();
        home.getView().getRootView().findViewById(R.id.home_ranktest).performClick();
        // The click sends a request; the test passes once the answer sets weekId to 503.
        await(() -> home.weekId == 503);
    }
}
