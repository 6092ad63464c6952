/*
 * Sets and cancels exact wake-up alarms that deliver a broadcast Intent at a wall-clock time. The
 * class keeps no state; the singleton only gives callers one shared object.
 */
package com.nordetra.filecloud.common.tools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmClockUtils {
    private static final String TAG = "AlarmClockUtils";

    private static volatile AlarmClockUtils INSTANCE;

    private AlarmClockUtils() {
    }

    public static AlarmClockUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (AlarmClockUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AlarmClockUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 设置闹钟任务
     *
     * @param context
     * @param intent
     * @param t
     */
    public void setAlarmClock(Context context, Intent intent, long t) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Both methods use request code 0 and FLAG_UPDATE_CURRENT. Intents that are equal for
        // PendingIntent matching, with extras ignored, map to the same PendingIntent. Setting one
        // again replaces the earlier alarm, and cancel removes it.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // t is milliseconds since the epoch, and RTC_WAKEUP wakes the device when the alarm fires.
        am.setExact(AlarmManager.RTC_WAKEUP, t, pi);
    }

    /**
     * 取消闹钟任务
     *
     * @param context
     * @param intent
     */
    public void cancelAlarmClock(Context context, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }

}
