// Stand-in for Tencent Bugly's CrashReport: the crash SDK would send reports to its own servers, so this one records nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /**
     * Does nothing, whereas real Bugly starts catching and reporting crashes here.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
