/*
 * Turns a downloaded file's path into a shareable content Uri and launches the emulator package
 * with it. Callers get the Uri from getUriFromPath and pass it to startRetro.
 */
package com.nordetra.filecloud.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.nordetra.filecloud.common.base.CommonApplication;

import java.io.File;

/**
 * Opens a finished download in the RetroArch emulator app.
 */
public class EmuStartUtil {

    private static final String RETROARCH_PACKAGE = "com.retroarch";

    /**
     * A content Uri for the file at this absolute path, served by the app's FileProvider.
     */
    public static Uri getUriFromPath(String path) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under a path it shares, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(CommonApplication.getInstance(), "com.nordetra.filecloud.fileprovider", new File(path));
    }

    /**
     * Hands the file to RetroArch with read access. Throws ActivityNotFoundException when it is not
     * installed.
     */
    public static void startRetro(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, context.getContentResolver().getType(uri));
        intent.setPackage(RETROARCH_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
