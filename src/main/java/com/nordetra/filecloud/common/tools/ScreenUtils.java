/*
 * Groups helpers for display size, screen power state, system screen settings and unit
 * conversions. The wake and sleep methods first check isScreenOn. They then call PowerManager
 * methods by reflection and log failures instead of throwing. Their "Back" variants submit the
 * same work to ThreadPoolManager and return at once. The settings methods read and write
 * Settings.System, using 0, -1 or false when a value is missing. The conversion helpers use
 * system-wide display metrics, so they need no Context.
 */
package com.nordetra.filecloud.common.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nordetra.filecloud.common.thread.ThreadPoolManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 屏幕相关工具类
 */
public class ScreenUtils {
    private static final String TAG = ScreenUtils.class.getSimpleName();

    private ScreenUtils() {
    }

    /**
     * 获取屏幕参数
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // getRealSize reports the full display size, including areas taken by system bars. -1
        // signals that no WindowManager was available.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (null == wm) {
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * 获取屏幕的高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (null == wm) {
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取屏幕是否亮屏
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (null == powerManager) {
            return false;
        }
        // Interactive means the device is awake for user input, which this class treats as the
        // screen being on.
        return powerManager.isInteractive();
    }

    /**
     * 唤醒屏幕，已亮屏时不做处理
     */
    public static void wakeUpScreen(Context context) {
        // 先通过isScreenOn判断，避免不必要的唤醒屏幕操作
        boolean screenOn = isScreenOn(context);
        LogUtils.d(TAG, "panel screen wakeUp screenOn:" + screenOn);
        if (screenOn) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (null == powerManager) {
            return;
        }
        try {
            Class<? extends PowerManager> powerManagerClass = powerManager.getClass();
            // wakeUp(long) is looked up by reflection at run time. A missing method ends up in the
            // catch below as NoSuchMethodException.
            Method wakeUpMethod = powerManagerClass.getMethod(
                    "wakeUp",
                    long.class
            );
            // The time argument is taken from uptimeMillis, which is the clock PowerManager event
            // times use.
            wakeUpMethod.invoke(
                    powerManager,
                    SystemClock.uptimeMillis()
            );
            LogUtils.d(TAG, "panel screen wakeUp OK");
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // An exception thrown inside wakeUp reaches here wrapped in InvocationTargetException
            // and is only logged.
            LogUtils.e(TAG, e, "panel screen wakeUp 失败");
        }
    }

    /**
     * 在线程池中唤醒屏幕
     */
    public static void wakeUpScreenBack(Context context) {
        // The context is held by the task until the pool runs it.
        ThreadPoolManager.getInstance().submit(() -> {
            ScreenUtils.wakeUpScreen(context);
        });
    }

    /**
     * 息屏
     */
    public static void sleepScreen(Context context) {
        // 先通过isScreenOn判断，避免不必要的休息屏幕操作
        boolean screenOn = isScreenOn(context);
        LogUtils.d(TAG, "panel screen sleep screenOn:" + screenOn);
        if (!screenOn) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (null == powerManager) {
            return;
        }
        try {
            // goToSleep is looked up the same way as wakeUp. Here any Exception, unchecked ones
            // included, is caught and logged.
            Method sleepMethod = powerManager.getClass().getMethod(
                    "goToSleep",
                    long.class
            );
            sleepMethod.invoke(
                    powerManager,
                    SystemClock.uptimeMillis()
            );
            LogUtils.d(TAG, "panel screen sleep OK");
        } catch (Exception e) {
            LogUtils.e(TAG, e, "panel screen sleep 失败");
        }
    }

    /**
     * 在线程池中息屏
     */
    public static void sleepScreenBack(Context context) {
        ThreadPoolManager.getInstance().submit(() -> {
            ScreenUtils.sleepScreen(context);
        });

    }

    /** 设置屏幕息屏时间，单位毫秒 */
    public static boolean setScreenSleepTime(Context context,int screenSleepTime) {
        // Writing Settings.System needs the WRITE_SETTINGS permission. The value is in
        // milliseconds and is written as given, without a range check.
        boolean isSuccess = Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, screenSleepTime);
        return isSuccess;
    }

    /**
     * 获取屏幕息屏时间，单位毫秒
     */
    public static int getScreenSleepTime(Context context) {
        // Stays 0 when the setting is absent.
        int screenSleepTime = 0;
        try {
            screenSleepTime = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.e(TAG, e, "getScreenSleepTime: 获取屏幕休眠时间失败");
        }
        return screenSleepTime;
    }

    /**
     * 设置是否处于自动亮度模式
     */
    public static boolean setAutoBrightnessEnabled(Context context, boolean isAutomatic) {
        boolean isSuccess = Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                isAutomatic ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        return isSuccess;
    }

    /**
     * 是否处于自动亮度模式
     */
    public static boolean isAutoBrightnessEnabled(Context context) {
        try {
            int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            // Only the automatic mode constant yields true; manual or any other stored value
            // yields false.
            return mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.e(TAG, e, "isAutoBrightnessEnabled: 自动亮度设置未找到");
        }
        return false;
    }

    /**
     * 设置当前系统的屏幕亮度<大概可以支持255级亮度>，且系统的屏幕亮度模式必须设置为MANUAL
     *
     * @param brightness 系统的屏幕亮度一般范围是:0-255
     */
    public static boolean setBrightness(Context context, int brightness) {
        ContentResolver contentResolver = context.getContentResolver();
        // The value is stored without clamping. Per the doc comment, it takes effect only while
        // the brightness mode is manual.
        boolean isSuccess = Settings.System.putInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                brightness);
        // Notifies observers registered on the brightness setting URI after the write.
        contentResolver.notifyChange(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                null
        );

        return isSuccess;
    }


    /**
     * 获取当前系统的屏幕亮度，可以支持255级亮度
     */
    public static int getBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.e(TAG, e, "getBrightness: 亮度设置未找到");
        }
        return -1;
    }

    /**
     * 获取最大亮度
     */
    public static int getMaxBrightness(Context context) {
        // getIdentifier returns 0 when the framework has no resource by that name. getInteger(0)
        // then throws Resources.NotFoundException, which is not caught here.
        int resourceId = context.getResources().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        int maxBrightness = context.getResources().getInteger(resourceId);
        return maxBrightness;
    }

    /**
     * 获取最小亮度
     */
    public static int getMinBrightness(Context context) {
        int resourceId = context.getResources().getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
        int minBrightness = context.getResources().getInteger(resourceId);
        return minBrightness;
    }

    /*——————————————尺寸工具包——————————————*/
    public static int dp2px(float dpValue) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // For example, 55 px at density 2.75 gives 20 + 0.5 = 20.5, which the cast truncates to
        // 20.
        return (int) (pxValue / displayMetrics.density + 0.5f);
    }

    public static int sp2px(float spValue) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // scaledDensity includes the user's font scale, so the same sp value yields more pixels
        // when larger text is set.
        return (int) (spValue * displayMetrics.scaledDensity + 0.5f);
    }

    public static int px2sp(float px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / displayMetrics.scaledDensity + 0.5f);
    }
}
