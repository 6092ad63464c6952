package com.nordetra.filecloud.common.tools;

public final class Log {
    private static int logPriority = 3;

    public static int setLogPriority(int priority) {
        if (priority >= 2 && priority <= 7) {
            logPriority = priority;
        }
        return logPriority;
    }

    private Log() {
    }

    public static int v(String tag, String msg) {
        return println(2, tag, msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return println(2, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int d(String tag, String msg) {
        return println(3, tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return println(3, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int i(String tag, String msg) {
        return println(4, tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return println(4, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int w(String tag, String msg) {
        return println(5, tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return println(5, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static int w(String tag, Throwable tr) {
        return println(5, tag, getStackTraceString(tr));
    }

    public static int e(String tag, String msg) {
        return println(6, tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return println(6, tag, msg + '\n' + getStackTraceString(tr));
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
        if (priority >= logPriority && priority <= 7) {
            return android.util.Log.println(priority, tag, msg + " " + '<' + Thread.currentThread().getName() + '>');
        } else {
            return 0;
        }
    }
}
