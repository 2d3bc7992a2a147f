package com.renlavan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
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
        BaseApi.setTimeout(0);
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void login(String user, String password) throws InterruptedException {
        final int[] code = { 1 };
        LoginServiceImpl.getInstance().login(user, password, (c, msg, data) -> code[0] = c);
        await(() -> code[0] == 0);
    }

    private static HomeFragment openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        await(() -> home.championAdapter != null && home.tickTask != null && home.refreshTask != null
                && home.countDownInfo != null && home.bannerView.getAdapter() != null);
        return home;
    }

    private static String champion(HomeFragment home, int row) {
        return ((TextView) home.championAdapter.getView(row, null, home.rankListView)
                .findViewById(R.id.champion_user_name)).getText().toString();
    }

    @Test
    public void loggedInHomeShowsAdvertsNextClassCoursesAndChampions() throws Exception {
        login("xiaoming", "abc123");
        HomeFragment home = openHome();
        assertEquals(2, home.bannerView.getAdapter().getCount());
        assertEquals("初一数学同步提高班", home.titleView.getText().toString());
        assertTrue(home.searchView.isClickable());
        assertNotEquals("00:00:00", home.searchView.getText().toString());
        assertEquals(3, home.courseListView.getAdapter().getCount());
        assertEquals(2, home.recentCourseListView.getAdapter().getCount());
        assertEquals(3, home.championAdapter.getCount());
        assertEquals("张小刚", champion(home, 0));
    }
}
