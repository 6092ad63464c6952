/*
 * Formats byte counts for display through okdownload's helper; SI mode divides by 1000, so 1500000
 * bytes reads 1.5 MB.
 */
package com.nordetra.filecloud.utils;

import com.liulishuo.okdownload.core.Util;

public class ByteUtils {

    /**
     * Readable size in SI units, the same form the download progress uses, e.g. "1.5 MB".
     */
    public static String convertBytes(long bytes) {
        return Util.humanReadableBytes(bytes, true);
    }
}
