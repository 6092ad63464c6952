package com.nordetra.filecloud.common.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 吐絮工具类
 */
public class ToastUtils {

    private static final String TAG = "ToastUtils";

    private ToastUtils(){ /* Cannot be instantiated */ }

    /**
     * 吐絮消息显示
     *
     * @param context 上下文参数
     * @param         message 消息参数
     */
    public static void show(Context context, String message, int duration) {

        // Null, empty or whitespace-only messages show nothing.
        if (context == null || message == null || message.trim().length() == 0) {
            return;
        }

        // Only the night bit of uiMode decides the dark or light colours.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // The application context is used, so the toast holds no reference to the caller's
        // context.
        Context appContext = context.getApplicationContext();
        Toast toast = Toast.makeText(appContext, message, duration);
        /* 吐絮消息背景 */
        if (toast.getView() == null) {
            // A text toast of an app targeting SDK 30 or later has no view to colour.
        } else if (uiMode==Configuration.UI_MODE_NIGHT_YES) {
            View toastView = toast.getView();
            toastView.setBackgroundColor(Color.DKGRAY);
            TextView toastMessageView = toastView.findViewById(android.R.id.message);
            toastMessageView.setTextColor(Color.WHITE);
        } else {
            View toastView = toast.getView();
            toastView.setBackgroundColor(Color.LTGRAY);
            TextView toastMessageView = toastView.findViewById(android.R.id.message);
            toastMessageView.setTextColor(Color.BLACK);
        }
        toast.show();

        LogUtils.d(TAG, "ToastMessage = %s", message);
    }

    public static void showAtView(Context context, String message, int length){
    }

    /**
     * 吐絮消息显示
     *
     * @param context 上下文参数
     * @param         message 消息参数
     */
    public static void showShort(Context context, String message, Object... args) {
        // Any failure is swallowed here, such as a bad format or a null message, and nothing is
        // shown. showLong lets the same exceptions reach the caller.
        try {
            show(context, String.format(message, args), Toast.LENGTH_SHORT);
        } catch (Exception e) {

        }
    }

    /**
     * 吐絮消息显示
     *
     * @param context 上下文参数
     * @param message 消息参数
     */
    public static void showLong(Context context, String message, Object... args) {
        show(context, String.format(message, args), Toast.LENGTH_LONG);
    }

    public static void showObject(Context context, Object object) {
        if (object != null) {
            // The text is the argument, not the pattern, so a '%' in it is shown as it is.
            showShort(context, "%s", object);
        }
    }

}
