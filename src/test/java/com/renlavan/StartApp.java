/*
 * Drives the app through up to five screens, starting from the launcher intent. Each one is built
 * with Robolectric, its next started activity is followed, and its view tree and a screenshot are
 * recorded.
 */
package com.renlavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ReplacementServer;

/**
 * Starts the app in its host, Robolectric, with the replacement server running: the launcher
 * activity from the manifest, then each activity it starts. Prints each screen's view tree and
 * writes a screenshot to target/screenshots. Not part of the suite (its name is not a test's).
 *
 * mvn -q test -Dtest=StartApp [-Dstart.account=xiaoming -Dstart.password=abc123]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // When an account is given, it is written into the "userInfo" preferences before the first
        // screen starts, so the app finds it there from the beginning.
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty()) {
            app.getSharedPreferences("userInfo", 0).edit().putString("account", account)
                    .putString("password", System.getProperty("start.password", "")).commit();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after five screens or as soon as a screen starts nothing within follow's wait.
        for (int step = 0; intent != null && step < 5; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("== " + cls.getName());
            // Following comes before dumping, so the tree and screenshot show the screen after its
            // network answers have arrived.
            intent = follow(activity);
            dump(activity.getWindow().getDecorView(), "  ");
            System.out.println("screenshot: " + screenshot(activity, step + "-" + cls.getSimpleName()));
            if (intent == null) {
                System.out.println("(no further screen started)");
            }
        }
    }

    /**
     * Idles the main looper, in steps of fake and real time, until the activity starts another or
     * ten seconds have passed; the network answers on other threads.
     */
    static Intent follow(Activity activity) throws InterruptedException {
        // getNextStartedActivity consumes the recorded intent, so each started activity is
        // returned only once.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    static void dump(View v, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids that are not resource entries make the lookup throw. For those the raw id is
                // printed in hex.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measures and lays out the root at exactly the display size before drawing, so the bitmap
        // and the view agree on size even if no layout has run yet.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir property overrides the folder. mkdirs creates it when missing.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
