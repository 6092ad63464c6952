/*
 * Every level-specific entry point funnels into print, which filters by BuildConfig.LogMore,
 * formats the text, appends any stack trace, and passes the result to Log.printlnLog.
 */
package com.nordetra.filecloud.common.tools;

import com.nordetra.filecloud.BuildConfig;

/**
 * Formatting front end of {@link Log}. The message is formatted only when arguments are given,
 * since plain messages may hold a '%' (content URIs, for example).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg, Object... args) {
        print(android.util.Log.DEBUG, tag, null, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        print(android.util.Log.INFO, tag, null, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        print(android.util.Log.ERROR, tag, null, msg, args);
    }

    public static void e(String tag, Throwable tr, String msg, Object... args) {
        print(android.util.Log.ERROR, tag, tr, msg, args);
    }

    private static void print(int priority, String tag, Throwable tr, String msg, Object... args) {
        // Below ERROR, nothing is logged unless LogMore is true; errors always get through.
        if (priority < android.util.Log.ERROR && !BuildConfig.LogMore) {
            return;
        }
        // d(tag, "%d files", 3) logs "3 files", while d(tag, "100%") is logged unchanged, and a
        // null msg becomes "null".
        String text = args.length > 0 ? String.format(msg, args) : String.valueOf(msg);
        if (tr != null) {
            // The stack trace follows the message on its own line.
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.printlnLog(priority, tag, text);
    }
}
