/*
 * Shared constants computed once, when the class loads: download directories under primary
 * external storage and a fixed palette of six colours. Because the paths are read at load time,
 * they keep that storage location for the life of the process.
 */
package com.nordetra.filecloud.common.constant;

import android.graphics.Color;
import android.os.Environment;

public class APPConstant {
    /**
     * The default download root on primary storage. KEY_DEF_ROOT_PATH is seeded from it.
     */
    public static final String DOWNLOAD_DEF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FileCloud";
    /**
     * Where self-update files are saved as &lt;version&gt;.apk.
     */
    public static final String DOWNLOAD_Apk_PATH = DOWNLOAD_DEF_PATH + "/apk";
    /**
     * Text colours of the detail rows, one per row position.
     */
    public static final int[] JOYFUL_COLORS = {
            Color.parseColor("#2F80ED"), Color.parseColor("#27AE60"), Color.parseColor("#F2994A"),
            Color.parseColor("#9B51E0"), Color.parseColor("#EB5757"), Color.parseColor("#00A3A3")
    };
}
