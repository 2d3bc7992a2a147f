// Stand-in for the JPush push client (cn.jpush.android.api.JPushInterface), which is not served. There
// is no push service here: the broadcast actions and extras keep the SDK's names, so MyReceiver (and a
// test that sends such a broadcast) behave as with the SDK; getRegistrationID answers one id made
// for this install when first asked.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId;

    /** The id the push service knows this install by. */
    public static synchronized String getRegistrationID(Context context) {
        // The id is random and kept only in this static field, so it changes with each process,
        // while the JPush client keeps a server-assigned id for the install.
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        return registrationId;
    }

    /** Push on again (PlanListFragment's reminder toggle): no push service here, nothing to do. */
    public static void resumePush(Context context) {
    }

    /** Called when the reminder toggle is turned off: no push service here, nothing to do. */
    public static void stopCrashHandler(Context context) {
    }
}
