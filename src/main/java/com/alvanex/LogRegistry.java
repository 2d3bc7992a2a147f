package com.alvanex;

import java.util.HashMap;
import java.util.Map;

public class LogRegistry {
    // Установите debugEnabled = true и при инициализации программы пользуйтесь LogRegistry.getLogger - записи лога будут доступны
    // во внешнем хранилище в файле prefix<время>.log
    public static String prefix = "";
    public static boolean debugEnabled = false;
    public static boolean fileEnabled = true;

    private static Map<String, LogcatWriter> loggers = new HashMap<String, LogcatWriter>();

    public static String defaultTag = "tag";

    public static ErrorListener getDefaultLogger() {
        return getLogger(defaultTag);
    }

    /**
     * Returns the same instance for equal names. The map is unsynchronized, so concurrent first
     * calls may create two writers.
     */
    public static ErrorListener getLogger(String name) {
        LogcatWriter logcatWriter = loggers.get(name);
        if (logcatWriter == null) {
            logcatWriter = new LogcatWriter(name);
            loggers.put(name, logcatWriter);
        }
        return logcatWriter;
    }
}
