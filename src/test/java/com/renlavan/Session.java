/*
 * Test helpers that log in against the replacement server and pump the Robolectric main looper
 * until an asynchronous answer arrives.
 */
package com.renlavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renlavan.buslogic.user.LoginServiceImpl;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/** Logs a seed user in through the app's own login, and waits for answers from Volley's threads. */
public final class Session {

    /**
     * Starts and resets the server before logging in, so each caller begins from the seeded data.
     */
    public static void login(String user, String password) throws InterruptedException {
        ReplacementServer.start();
        ReplacementServer.reset();
        // 1 marks "no answer yet". An answer with code 1 is indistinguishable from none and ends
        // in a timeout.
        final int[] code = { 1 };
        LoginServiceImpl.getInstance().login(user, password, (c, msg, data) -> code[0] = c);
        idleUntil(() -> code[0] != 1);
        assertEquals(0, code[0]);
    }

    /**
     * Each round runs 100 ms of fake main-looper time, so callbacks posted from network threads
     * get delivered. It then sleeps 50 ms of real time so those threads can work. The limit of 300
     * rounds caps the wait at about 15 s of real time.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!done.getAsBoolean()) {
                Thread.sleep(50);
            }
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
