/*
 * Robolectric calls this hook as it builds each test's application state, so the static Volley
 * queue in BaseApi and the image loader singleton are quieted before the next test begins.
 */
package com.renlavan.data.net;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's set-up, stops what the last test left running: its Volley queue (cancelled, so a late answer
 * reaches no screen) and the image loader's tasks. Otherwise such an answer lays out the last test's window while
 * Robolectric has no ActivityThread yet, and the next test fails in its set-up.
 */
public class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // The queue is static and stays null until a request has been made, so it is checked
        // first; the always-true filter cancels every pending request before stop halts the queue.
        if (BaseApi.requestQueue != null) {
            BaseApi.requestQueue.cancelAll(request -> true);
            BaseApi.requestQueue.stop();
        }
        // The loader is asked to stop only once it has been initialised.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().stop();
        }
    }
}
