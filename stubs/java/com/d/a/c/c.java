// Stand-in for xUtils 2's HttpHandler<T> (obfuscated name used by the app): runs one request on its
// own thread and hands progress, result or failure to its RequestCallBack on the Android main thread.
package com.d.a.c;

import android.os.Handler;
import android.os.Looper;

import com.d.a.b.b;
import com.d.a.c.a.d;

public class c<T> {
    /** The request itself, run off the main thread; it reports progress through the handler. */
    public interface Work<T> {
        T run(c<T> handler) throws Exception;
    }

    private static final long PROGRESS_EVERY_NS = 100_000_000L;
    private final Work<T> work;
    private final d<T> callBack;
    private long lastProgress = Long.MIN_VALUE;

    public c(Work<T> work, d<T> callBack) {
        this.work = work;
        this.callBack = callBack;
    }

    /**
     * Each call starts a new daemon thread and there is no cancel; xUtils 2's HttpHandler runs on
     * a shared executor and can be cancelled.
     */
    public c<T> start() {
        Thread thread = new Thread(this::execute, "HttpHandler");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /** Called from the worker; sent on at most every 100 ms, and always when current reaches total. */
    public void progress(long total, long current, boolean uploading) {
        long now = System.nanoTime();
        if (current != total && lastProgress != Long.MIN_VALUE && now - lastProgress < PROGRESS_EVERY_NS) {
            return;
        }
        lastProgress = now;
        post(() -> callBack.a(total, current, uploading));
    }

    private void execute() {
        try {
            T result = work.run(this);
            post(() -> callBack.a(new h<T>(result)));
        } catch (b e) {
            post(() -> callBack.a(e, e.getMessage()));
        } catch (Exception e) {
            b error = new b(e.toString(), e);
            post(() -> callBack.a(error, error.getMessage()));
        }
    }

    private void post(Runnable r) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
