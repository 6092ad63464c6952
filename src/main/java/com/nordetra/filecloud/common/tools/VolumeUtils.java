/*
 * Maps 0 to 100 percentages to and from AudioManager stream volume steps, using the music stream
 * unless a stream type is passed. setVolume(Context, int) posts its work to ThreadPoolManager,
 * while the other methods run on the caller's thread.
 */
package com.nordetra.filecloud.common.tools;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.nordetra.filecloud.common.thread.ThreadPoolManager;

public class VolumeUtils {
    private static final String TAG = "VolumeUtils";

    private static final int DEFAULT_STREAM_TYPE = AudioManager.STREAM_MUSIC;
    private static final int DEFAULT_FLAGS = 0;

    private VolumeUtils() {
    }

    public static void setVolume(Context context, int progress) {
        // The change happens later on a pool thread, so a getVolume right after this call may
        // still read the old level.
        ThreadPoolManager.getInstance().submit(() -> {
            setVolume(context, DEFAULT_STREAM_TYPE, progress, DEFAULT_FLAGS);
        });
    }

    public static void setRingVolume(Context context, int progress) {
        setVolume(context, AudioManager.STREAM_RING, progress, DEFAULT_FLAGS);
    }

    public static void setVolume(Context context, int streamType, int progress, int flags) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        try {
            int maxVolume = audioManager.getStreamMaxVolume(streamType);
            // Integer math truncates, so 50 percent of a 15-step stream sets step 7; a failing
            // call is logged and the volume is left as it was.
            audioManager.setStreamVolume(streamType, (progress * maxVolume) / 100, flags);
        } catch (Exception e) {
            LogUtils.e(TAG, e, "setVolume: 音量设置失败");
        }
    }

    public static int getVolume(Context context) {
        return getVolume(context, DEFAULT_STREAM_TYPE);
    }

    public static int getVolume(Context context, int streamType) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(streamType);
        int currentVolume = audioManager.getStreamVolume(streamType);
        // Truncation means 7 of 15 steps reads 46, so a set of 50 reads back lower; a maximum of 0
        // throws ArithmeticException, as nothing here catches it.
        return (currentVolume * 100) / maxVolume;
    }

    public static int getMaxVolume(Context context) {
        return getMaxVolume(context, DEFAULT_STREAM_TYPE);
    }

    public static int getMaxVolume(Context context, int streamType) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(streamType);
    }


    public static int getMinVolume(Context context) {
        return getMinVolume(context, DEFAULT_STREAM_TYPE);
    }

    public static int getMinVolume(Context context, int streamType) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // getStreamMinVolume only exists from API 28, so older devices report 0 as the minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return audioManager.getStreamMinVolume(streamType);
        }
        return 0;
    }
}
