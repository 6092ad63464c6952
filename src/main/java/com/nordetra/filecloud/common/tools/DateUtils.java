/*
 * Static date and time helpers built on Calendar, SimpleDateFormat and TimeUnit, all using the
 * default time zone and the clock as read at call time. They format a timestamp, render a count of
 * seconds as days, hours, minutes and seconds, and test whether now falls inside a same-day
 * window. They also measure minutes or days relative to now. None of them keeps state between
 * calls.
 */
package com.nordetra.filecloud.common.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String YMD_FORMAT = "yyyy-MM-dd";

    private static final String TAG = "DateUtils";

    private DateUtils() {

    }

    /**
     * 终端任务时间转化
     */
    public static String durationConvert(Long second) {
        // Takes off the largest unit and recurses on the remainder, e.g. 3725 gives "1 H " +
        // durationConvert(125), which ends as "1 H 2 M 5 S"; an exact 3600 ends in "1 H 0 S". A
        // null argument throws on unboxing.
        if (second >= 60) {
            if (second >= 3600) {
                if (second >= 24 * 60 * 60) {
                    return (second / (60 * 60 * 24)) + " D " + durationConvert(second % (60 * 60 * 24));
                } else {
                    return (second / (60 * 60)) + " H " + durationConvert(second % (60 * 60));
                }
            } else {
                return (second / 60) + " M " + durationConvert(second % 60);
            }
        } else {
            return second + " S";
        }
    }


    /**
     * 时间戳转时间
     */
    public static String timestampToDate(long timestamp, String pattern) {
        // A zero timestamp or an empty pattern returns null instead of formatting the epoch; a new
        // formatter on each call means no SimpleDateFormat is shared across threads.
        if (timestamp == 0 || pattern.isEmpty()) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }


    /**
     * 判断现在时间是否在指定的时间段
     *
     * @return true 时间段内，反之
     */
    public static boolean isDayTime() {
        return inTimeRange(9, 0, 0, 20, 59, 59);
    }


    public static boolean inTimeRange(int startHourOfDay, int startMinute, int startSecond, int endHourOfDay, int endMinute, int endSecond) {
        // A window that crosses midnight is rejected outright, because begin and end are both set
        // on today's date.
        if (startHourOfDay > endHourOfDay) {
            return false;
        }
        Calendar currentTime = Calendar.getInstance();
        Calendar beginTime = Calendar.getInstance();
        // Only hour, minute and second are replaced, so the date and the milliseconds come from
        // the moment of the call.
        beginTime.set(Calendar.HOUR_OF_DAY, startHourOfDay);
        beginTime.set(Calendar.MINUTE, startMinute);
        beginTime.set(Calendar.SECOND, startSecond);
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endHourOfDay);
        endTime.set(Calendar.MINUTE, endMinute);
        endTime.set(Calendar.SECOND, endSecond);
        // after and before are strict, so the exact begin and end instants count as outside the
        // range.
        if (currentTime.after(beginTime) && currentTime.before(endTime)) {
            return true;
        } else {
            return false;
        }
    }


    public static int getWeekOfDate(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the result is 0 for Sunday up to 6
        // for Saturday.
        int dayWeek = instance.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayWeek < 0) {
            dayWeek = 0;
        }
        return dayWeek;
    }

    /**
     * 获取今日凌晨到现在的分钟数
     */
    public static int getMin() {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long startToday = instance.getTimeInMillis();
        Date currentTime = new Date();
        // Integer division truncates, e.g. at 01:30:45 the result is 90.
        return (int) ((currentTime.getTime() - startToday) / 1000 / 60);
    }



    public static boolean isMoreThanOneDay(Long timestamp) {
        // 获取当前时间
        long currentTimestamp = System.currentTimeMillis();
        LogUtils.e(TAG,"当前时间戳 : "+currentTimestamp);
        LogUtils.e(TAG,"存储的时间戳 : "+timestamp);
        // 计算时间差并转换为天数
        long timeDifference = currentTimestamp - timestamp;
        // toDays truncates toward zero and abs drops the sign, so 23 h 59 m gives 0 (false), while
        // 24 h before or after now gives 1 (true).
        long days = Math.abs(TimeUnit.MILLISECONDS.toDays(timeDifference));
        if(days>0){
            LogUtils.e(TAG,"时间已超过一天");
        }else{
            LogUtils.e(TAG,"时间没有超过一天");
        }
        return days > 0;
    }



}
