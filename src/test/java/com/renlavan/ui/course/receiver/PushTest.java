/*
 * Logs in through LoginServiceImpl against the stub server and opens MainActivity. It then waits
 * until the stub records a device for user 1001 whose token is JPush's registration id. Next it
 * sends JPush-style broadcasts to the application and checks MyReceiver through its log lines and,
 * for an opened notification, through the relaunch of MainActivity. The main looper is idled after
 * each batch of sends because broadcasts are delivered on the main thread.
 */
package com.renlavan.ui.course.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.renlavan.Session;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.ui.home.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.GuardianOps;
import stubserver.ReplacementServer;

/** Push: after login the main screen registers the device (160006); MyReceiver handles JPush's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Session.idleUntil(done);
    }

    /**
     * Compares whole log messages under the MyReceiver tag, so a message with extra text does not
     * count.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("MyReceiver").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void loginRegistersTheDeviceAndAnOpenedNotificationBringsUpTheMainScreen() throws Exception {
        ReplacementServer.start();
        ReplacementServer.reset();
        // The code starts at 1 so that any result the login reports, including 0, ends the wait.
        int[] code = {1};
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (c, msg, data) -> code[0] = c);
        idleUntil(() -> code[0] != 1);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registration runs in the background after MainActivity starts, so the stub is polled
        // until a device appears.
        idleUntil(() -> !GuardianOps.devicesOf(1001).isEmpty());
        List<JSONObject> devices = GuardianOps.devicesOf(1001);
        assertEquals(1, devices.size());
        assertEquals(JPushInterface.getRegistrationID(app), devices.get(0).getString("device_token"));

        app.sendBroadcast(push(JPushInterface.ACTION_REGISTRATION_ID));
        app.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED));
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "作业")
                .putExtra(JPushInterface.EXTRA_ALERT, "今天的作业已布置")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("JPush用户注册成功"));
        assertTrue(logged("接受到推送下来的自定义消息"));
        // The alert extra is logged with a "message : " prefix.
        assertTrue(logged("message : 今天的作业已布置"));

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        shadowOf(Looper.getMainLooper()).idle();
        // An opened notification finishes the current MainActivity and starts a new one from the
        // application context, which requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A broadcast as JPush sends it to the app: its action, the app's package as category, some extras. */
    private static Intent push(String action) {
        return new Intent(action).addCategory("com.renlavan").putExtra(JPushInterface.EXTRA_EXTRA, "{}");
    }
}
