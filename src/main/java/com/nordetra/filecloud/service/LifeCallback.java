/*
 * Declares hooks an implementer receives on creation, activity start and destroy, low memory,
 * memory trimming and final destruction.
 */
package com.nordetra.filecloud.service;

import android.app.Activity;
import android.content.Context;

/**
 * 生命周期回调
 */
public interface LifeCallback {
    void onCreate(Context base);

    void onActivityStarted(Activity activity);

    void onLowMemory();

    void onTrimMemory(int level);

    void onActivityDestroyed(Activity activity);

    void onDestroyed();
}
