/*
 * Static helpers for pixel sizes and for the two settings the user changes through system UI: the
 * download folder and the server node. Choosing a folder takes two calls.
 * showChangeDownloadModeDialog starts the system picker, and the calling activity then passes the
 * returned tree Uri to saveChosenFolder, which writes both MKUtils keys. The node picker writes
 * KEY_DEF_SERVER_NODE as soon as a row is tapped.
 */
package com.nordetra.filecloud.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.constant.APPConstant;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.PathUtils;

public class DisplayUtil {

    /**
     * Request code of the folder picker; HomeActivity, SearchActivity and SettingActivity store its
     * result with saveChosenFolder.
     */
    public static final int READ_REQUEST_CODE = 42;

    /**
     * Uses the context's density, so the result matches the sizes laid out in that context.
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 14 dp at
        // density 2.75 is 38.5 + 0.5, which gives 39 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the system folder picker at the current download folder. The chosen tree comes back to
     * the activity's onActivityResult under request code 42. Nothing opens while external storage
     * is not mounted.
     */
    public static void showChangeDownloadModeDialog(Activity activity) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        // Falls back to APPConstant.DOWNLOAD_DEF_PATH when no folder has been saved yet.
        String downloadPath = MKUtils.getInstance().decodeString("MK_DOWNLOAD_FILE_PATH", APPConstant.DOWNLOAD_DEF_PATH);
        // The stored value is either absolute on primary storage or relative to it ("FileCloud/…");
        // the document id takes it without a leading slash.
        String relative = downloadPath.startsWith("/storage/emulated/0/") ? downloadPath.substring(20) : downloadPath;
        // The prefix /storage/emulated/0/ is 20 characters long, so substring(20) removes it.
        // Slashes become %2f because the whole path is one document id; for example,
        // FileCloud/Games becomes primary:FileCloud%2fGames.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + relative.replace("/", "%2f"));
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        activity.startActivityForResult(intent, READ_REQUEST_CODE);
    }

    /**
     * Stores the folder the picker returned: its path on primary storage under MK_DOWNLOAD_FILE_PATH
     * and the absolute root under KEY_DEF_ROOT_PATH (what the downloads and Settings read). Returns
     * that root, or null, storing nothing, when the URI does not resolve to a path.
     */
    public static String saveChosenFolder(Uri uri) {
        String path = PathUtils.getContentUriPath(uri);
        if (path == null) return null;
        // The resolved path is taken as relative to primary storage; for example, FileCloud/Games
        // under /storage/emulated/0 gives /storage/emulated/0/FileCloud/Games.
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path;
        // The relative form is the one showChangeDownloadModeDialog reads back, so the next picker
        // opens at this folder.
        MKUtils.getInstance().encode("MK_DOWNLOAD_FILE_PATH", path);
        MKUtils.getInstance().encode("KEY_DEF_ROOT_PATH", rootPath);
        return rootPath;
    }

    /**
     * Lets the user pick the server node. The list index is the stored KEY_DEF_SERVER_NODE value
     * (0 North America, 1 Hong Kong), which RetrofitHelper reads on every request.
     */
    public static void showSelectNetNode(Activity activity) {
        // The row that starts checked is the stored node, or 0 when none has been saved.
        int node = MKUtils.getInstance().decodeInt("KEY_DEF_SERVER_NODE", 0);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.settings_server_node)
                .setSingleChoiceItems(R.array.server_nodes, node, (dialog, which) -> {
                    // which is the tapped row's index, stored unchanged. The dialog closes on the
                    // first tap, so there is no confirm step; Cancel stores nothing.
                    MKUtils.getInstance().encode("KEY_DEF_SERVER_NODE", which);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.sys_cancel, null)
                .show();
    }
}
