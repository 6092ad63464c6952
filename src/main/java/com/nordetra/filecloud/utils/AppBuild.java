/*
 * Copies the device model, brand and serial from android.os.Build into constants once, when the
 * class first loads.
 */
package com.nordetra.filecloud.utils;

import android.os.Build;

/**
 * The device's identity as sent to the server.
 */
public class AppBuild {
    public static final String MODEL = Build.MODEL;
    public static final String BRAND = Build.BRAND;
    @SuppressWarnings("deprecation")
    public static final String SERIALNO = Build.SERIAL;
}
