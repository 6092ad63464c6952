/*
 * Exposes the system build display string as the firmware version.
 */
package com.nordetra.filecloud.common.tools;

import android.os.Build;

public class PanelUtils {

    /**
     * The firmware version the system reports (ro.build.display.id).
     */
    public static String getHwVersionName() {
        return Build.DISPLAY;
    }
}
