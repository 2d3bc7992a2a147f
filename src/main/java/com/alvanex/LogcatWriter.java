/*
 * Reports each exception to the Android log under the registry prefix as tag; when debug mode is
 * on at class load, dumps that tag's logcat output to a file on external storage. Registry flags
 * and prefix must be set before this class first loads, because its static fields copy them once.
 */
package com.alvanex;

import android.os.Environment;
import android.util.Log;

import java.io.IOException;

class LogcatWriter implements ErrorListener {
    private static final String logPrefix = LogRegistry.prefix;

    public static final boolean fileLoggingEnabled = (!LogRegistry.debugEnabled) && LogRegistry.fileEnabled;
    public String tag = logPrefix;
    private String name = "";

    static {
        if (LogRegistry.debugEnabled) {
            dumpToStorage(null, logPrefix + System.currentTimeMillis(), logPrefix);
        }
    }

    protected LogcatWriter(final String name) {
        this.name = name;
    }

    private static void dumpToStorage(String path, String fileName, String tag) {
        if (path == null) {
            runLogcat(Environment.getExternalStorageDirectory().getPath(), fileName, tag, "V");
        } else {
            runLogcat(Environment.getExternalStorageDirectory().getPath() + "/" + path, fileName, tag, "V");
        }
    }

    private static void runLogcat(String path, String fileName, String tag, String logLevel) {
        try {
            // Example: prefix "p" at time 123 runs logcat -d -v time -f <storage>/p123.log -s p:V,
            // a one-time dump of that tag at verbose level.
            String cmd = "logcat -d -v time -f " + path + "/" + fileName + ".log -s " + tag + ":" + logLevel;
            Runtime.getRuntime().exec("rm " + path + "/" + fileName + ".log");
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        Log.e(tag, "error", e);
    }
}
