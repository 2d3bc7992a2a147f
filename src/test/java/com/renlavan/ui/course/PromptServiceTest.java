/*
 * Runs PromptService alone and advances the main looper's clock by hand, with the static
 * AppGlobals fields set as PromptTimeActivity leaves them. After 2500 ms of a 3000 ms countdown,
 * 1000 ms must remain and no toast may have appeared, so the service subtracts in whole 1000 ms
 * ticks: ticks at 1000 and 2000 give 3000 − 2 × 1000 = 1000. The next 1000 ms crosses zero and
 * must bring both the toast and a 3500 ms vibration.
 */
package com.renlavan.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.ui.course.service.PromptService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Class reminder: PromptService, as PromptTimeActivity starts it with AppGlobals.remindTimeLeft set,
 * counts down and then vibrates (mode 2) and shows the reminder toast.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptServiceTest {

    @Test
    public void remindsWhenTheTimeRunsOut() {
        AppGlobals.remindMode = 2;
        AppGlobals.remindTimeLeft = 3000;
        Robolectric.buildService(PromptService.class, new Intent()).create().startCommand(0, 1);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // ShadowToast starts empty in each test, so null means no toast has been shown yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1000, AppGlobals.remindTimeLeft);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("课程即将上课,同学记得按时上课哟", ShadowToast.getTextOfLatestToast());
        assertEquals(3500, shadowOf(vibrator).getMilliseconds());
    }
}
