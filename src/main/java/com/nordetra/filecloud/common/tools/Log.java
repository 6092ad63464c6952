/*
 * Filters log calls against a minimum priority held in one static field and forwards the rest to
 * android.util.Log, appending the current thread name to every message. The v/d/i/w/e wrappers all
 * lead into println, which replaces the given tag with the caller's file and line taken from the
 * stack. printlnLog skips that lookup and keeps the tag. setLogPriority changes the threshold for
 * every caller at once.
 */
package com.nordetra.filecloud.common.tools;

public final class Log {
    private static int logPriority = android.util.Log.DEBUG;

    public static int setLogPriority(int priority) {
        // Values outside VERBOSE..ASSERT are ignored; the returned value is the threshold actually
        // in force.
        if (priority >= android.util.Log.VERBOSE && priority <= android.util.Log.ASSERT) {
            logPriority = priority;
        }
        return logPriority;
    }

    private Log() {
    }

    public static int v(String tag, String msg) {
        return println(android.util.Log.VERBOSE, tag, msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return println(android.util.Log.VERBOSE, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int d(String tag, String msg) {
        return println(android.util.Log.DEBUG, tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return println(android.util.Log.DEBUG, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int i(String tag, String msg) {
        return println(android.util.Log.INFO, tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return println(android.util.Log.INFO, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int w(String tag, String msg) {
        return println(android.util.Log.WARN, tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return println(android.util.Log.WARN, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int w(String tag, Throwable tr) {
        return println(android.util.Log.WARN, tag, getStackTraceString(tr));
    }

    public static int e(String tag, String msg) {
        return println(android.util.Log.ERROR, tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return println(android.util.Log.ERROR, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    static int println(int priority, String tag, String msg) {
        if (priority >= logPriority) {
            // 使用调用方的文件名和行号作为tag
            StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            if (caller.getFileName() == null) {
                if (tag == null) {
                    tag = "Log";
                }
            } else {
                tag = '(' + caller.getFileName() + ':' + caller.getLineNumber() + ')';
            }
            return android.util.Log.println(priority, tag, msg + " " + '<' + Thread.currentThread().getName()+  '>');
        } else {
            return 0;
        }
    }

    public static int printlnLog(int priority, String tag, String msg) {
        // Also rejects priorities above ASSERT, which println does not check.
        if (priority >= logPriority && priority <= android.util.Log.ASSERT) {
            return android.util.Log.println(priority, tag, msg + " " + '<' + Thread.currentThread().getName() + '>');
        } else {
            return 0;
        }
    }
}
