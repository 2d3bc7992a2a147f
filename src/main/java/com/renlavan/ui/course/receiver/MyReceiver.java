/*
 * Logs the push broadcasts the JPush library delivers and reacts to two of them: a received
 * notification has its title, alert text and extras logged, and an opened notification restarts
 * MainActivity. onReceive picks a branch by the intent's action, and each branch logs a short
 * message first. The NotificationManager is fetched lazily on the first broadcast and kept in a
 * field.
 */
package com.renlavan.ui.course.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.renlavan.ui.home.MainActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	/**
	 * Filled on the first onReceive and reused after that; no other code shown here reads it.
	 */
	private NotificationManager nm;

	@SuppressWarnings("static-access")
	@Override
	public void onReceive(Context context, Intent intent) {
		if (nm == null)
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Bundle bundle = intent.getExtras();
		// Logs every extra before the branch is chosen, so each broadcast, handled or not, leaves
		// a full dump in the log.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d(TAG, "JPush用户注册成功");
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "接受到推送下来的自定义消息");
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "接受到推送下来的通知");
			logNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "用户点击打开了通知");
			openMainActivity(context, bundle);
		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Builds one line per extra. The notification ID is read as an int and the connection-change
	 * flag as a boolean, because those two extras are not strings; every other key is read with
	 * getString.
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * Only writes the title, alert text and JSON extras to the log; the notification itself is not
	 * changed.
	 */
	private void logNotification(Context context, Bundle bundle) {
		Log.d(TAG, " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		Log.d(TAG, "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
		Log.d(TAG, "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
	}

	private void openMainActivity(Context context, Bundle bundle) {
		// 关闭已存在的 MainActivity 后重新启动
		if (MainActivity.instance != null)
			MainActivity.instance.finish();

		Intent i = new Intent(context, MainActivity.class);
		// The context here is the receiver's, not an Activity, so Android requires
		// FLAG_ACTIVITY_NEW_TASK before startActivity can launch MainActivity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
}
