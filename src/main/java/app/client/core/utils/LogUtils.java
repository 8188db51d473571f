/*
 * Wrappers over android.util.Log: log writes at info level and errorLog at error level. The form
 * that takes only a throwable uses its message, or the text "null" when it has none.
 */
package app.client.core.utils;

import android.util.Log;

public class LogUtils {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorLog(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void errorLog(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
