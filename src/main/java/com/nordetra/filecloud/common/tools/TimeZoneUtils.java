/*
 * Formats the default zone's raw offset as a string, sets the system zone through AlarmManager,
 * finds a zone's offset at a given instant, formats timestamps and turns call seconds into minutes
 * and seconds. createGmtOffsetString builds the offset text and uses appendNumber to pad each
 * field to two digits.
 */
package com.nordetra.filecloud.common.tools;

import android.app.AlarmManager;
import android.content.Context;

import java.text.DateFormat;
import java.util.TimeZone;

public class TimeZoneUtils {
    private TimeZoneUtils(){
        /* Cannot be instantiated */
    }

    /**
     * 获取当前时区
     */
    public static String getCurrentTimeZone() {
        // getRawOffset leaves out daylight saving, so during summer time the string differs from
        // the clock's real offset; passing false gives a "UTC" prefix.
        return createGmtOffsetString(false, true,
                TimeZone.getDefault().getRawOffset());
    }

    /**
     * 调用系统设置时区
     *
     * @param context
     * @param timeZoneString 时区ID
     */
    public static void setTimeZone(Context context, String timeZoneString) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without a service nothing changes; AlarmManager.setTimeZone needs the SET_TIME_ZONE
        // permission and throws SecurityException without it.
        if (alarmManager != null) {
            alarmManager.setTimeZone(timeZoneString);
        }
    }

    /**
     * 根据时差毫秒值生成时区字符串
     *
     * @param includeGmt
     * @param includeMinuteSeparator
     * @param offsetMillis
     */
    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator,
                                               int offsetMillis) {
        // The sign is split off before dividing into hours and minutes, so -19800000 ms gives -330
        // minutes, sign '-', 5 hours and 30 minutes, and "UTC-05:30"; seconds are dropped by the
        // integer division.
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // Nine characters fit the longest usual form, such as "UTC+05:30".
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        } else {
            builder.append("UTC");
        }
        builder.append(sign);
        appendNumber(builder, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * 补足两位数字
     *
     * @param builder
     * @param value
     */
    private static void appendNumber(StringBuilder builder, int value) {
        String string = Integer.toString(value);
        // Values with two or more digits are appended unchanged, with no padding.
        for (int i = 0; i < 2 - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * 通过时区获得时差
     * @param timeZone 目标时区
     * @param timeInMilliseconds 时间戳
     * @return  与目标时区相差毫秒值;
     */
    public static int transformTimeZone(String timeZone,
                                        long timeInMilliseconds) {
        // TimeZone.getTimeZone returns GMT for an ID it does not know, so a bad ID yields offset 0
        // rather than an error.
        TimeZone targetLocation = TimeZone.getTimeZone(timeZone);
        // Unlike getRawOffset, this includes any daylight saving in force at that instant.
        return targetLocation.getOffset(timeInMilliseconds);
    }

    /**
     * 时间戳 转 可读规则时间
     */
    public static String timestampToDate(long timestamp) {
        // The text uses the device's default locale and time zone.
        return DateFormat.getDateTimeInstance().format(timestamp);
    }


    /**
     * 通话时长秒数转换为 分:秒
     *
     * @param recordTime 秒
     * @return 返回  00:00
     */
    public static String getCallTime(int recordTime) {
        // For example 125 s gives "02:05", and 6000 s gives "100:00".
        int minutes = recordTime / 60;
        String strMinutes;
        String strSeconds;
        int seconds = recordTime % 60;
        // Only minutes below 10 get a leading zero; seconds are padded to two digits in both
        // branches.
        if (minutes < 10) {
            strMinutes = "0" + minutes;
            if (seconds < 10) {
                strSeconds = "0" + seconds;
                return strMinutes + ":" + strSeconds;
            } else {
                return strMinutes + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                strSeconds = "0" + seconds;
                return minutes + ":" + strSeconds;
            } else {
                return minutes + ":" + seconds;
            }
        }
    }

}
