/*
 * Launches the app as the launcher would and checks every way WelcomeActivity reaches
 * MainActivity: the first-run intro, a guest, saved credentials that log in, a refused password
 * and a stopped server. Each test seeds the userInfo preferences before launch. followToMain then
 * polls until a screen starts and asserts that it is MainActivity on its default tab. Afterwards
 * the test reads back the stored userId.
 */
package com.renlavan.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.renlavan.R;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ReplacementServer;

/**
 * The launch job: from the launcher to the main screen, for a first run, a guest, and saved
 * credentials that the server accepts or refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ReplacementServer.start();
        ReplacementServer.reset();
        // These are the preferences the app reads at launch. Robolectric starts each test with
        // them empty, so isFirst is unset unless a test writes it.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    private Activity launch() {
        // Resolving the launcher intent checks that the manifest makes WelcomeActivity the launch
        // screen.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renlavan");
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper until the activity has started another (the login answers on
     * Volley's threads), then opens that one.
     */
    private Activity followToMain(Activity activity) throws InterruptedException {
        Intent next = null;
        // Runs at most 300 rounds of 100 ms looper time plus 50 ms of real sleep. That allows 30 s
        // of posted delays and about 15 s of real time for the login reply.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so the first non-null one ends
            // the loop.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("no screen started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        // Every route must land on the same main screen: five tabs with tab_home checked.
        assertEquals(5, tabs.getChildCount());
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
        return main;
    }

    @Test
    public void firstRunShowsTheIntroAndEnterOpensMain() throws Exception {
        Activity welcome = launch();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // isFirst is already false right after launch, so the intro shows only on the first run.
        assertTrue(!prefs.getBoolean("isFirst", true));

        // Page 2 is the last of the three; moving there makes the pager build that page, so enter
        // can be found.
        pager.setCurrentItem(2);
        pager.findViewById(R.id.enter).performClick();
        followToMain(welcome);
    }

    @Test
    public void notFirstRunWithoutAccountEntersAsGuest() throws Exception {
        prefs.edit().putBoolean("isFirst", false).commit();
        Activity welcome = launch();
        assertEquals(View.GONE, welcome.findViewById(R.id.view_pager).getVisibility());
        followToMain(welcome);
        // A guest ends with id 0 but still has a non-null current user.
        assertEquals(0, BaseApi.getUserId());
        assertNotNull(BaseApi.getCurrentUser());
    }

    @Test
    public void savedAccountLogsInAutomatically() throws Exception {
        prefs.edit().putBoolean("isFirst", false).putString("account", "xiaoming")
                .putString("password", "abc123").commit();
        Activity welcome = launch();
        // The progress view shows while the saved login is in flight.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.progress_view).getVisibility());
        followToMain(welcome);
        assertEquals(1001, BaseApi.getUserId());
        assertEquals("xiaoming", BaseApi.getCurrentUser().getUser_name());
        // The accepted login's id is written back to the preferences.
        assertEquals(1001, prefs.getInt("userId", 0));
    }

    @Test
    public void refusedPasswordStillEndsOnMain() throws Exception {
        prefs.edit().putBoolean("isFirst", false).putString("account", "xiaoming")
                .putString("password", "wrong").commit();
        Activity welcome = launch();
        welcome.findViewById(R.id.skip_view).performClick();
        followToMain(welcome);
        // The refused login stores no userId, yet main still opens.
        assertEquals(0, prefs.getInt("userId", 0));
    }

    @Test
    public void unreachableServerStillEndsOnMain() throws Exception {
        prefs.edit().putBoolean("isFirst", false).putString("account", "xiaoming")
                .putString("password", "abc123").commit();
        ReplacementServer.stop();
        try {
            followToMain(launch());
        } finally {
            // The server is restarted even when the wait fails, so it is running for whatever runs
            // next.
            ReplacementServer.start();
        }
        assertEquals(0, prefs.getInt("userId", 0));
    }
}
