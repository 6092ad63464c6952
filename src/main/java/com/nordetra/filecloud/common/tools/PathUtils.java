/*
 * Builds lists of storage locations on the device and turns URIs into file-system paths.
 * storagePathOptionInfoListe and getSavePathByAllType both call StorageManager methods by
 * reflection; each keeps what it has collected when a call fails and does not pass the exception
 * on. getPathFromUri and getContentUriPath convert URIs in two ways: the first by scheme, the
 * second by parsing the encoded URI text. The methods share no state and can be called in any
 * order.
 */
package com.nordetra.filecloud.common.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.nordetra.filecloud.common.bean.StoragePathOptionInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PathUtils {

    public static List<StoragePathOptionInfo> storagePathOptionInfoListe(Context context) {
        List<StoragePathOptionInfo> dirs = new ArrayList<>();
        try {
            // The root entry is added before any reflection, so the returned list holds it even
            // when every later step fails.
            StoragePathOptionInfo rootDir = new StoragePathOptionInfo();
            rootDir.setText("11111");
            rootDir.setPath(File.separator);
            dirs.add(rootDir);
            Class<?> storageManagerClassOrigin = Class.forName("android.os.storage.StorageManager");
            Method getVolumes = storageManagerClassOrigin.getMethod("getVolumes");
            // requireNonNull turns a null volume list into an exception. The catch below handles
            // it, so the method returns only the entries added so far.
            List<Object> storageVolumes = (List<Object>) Objects.requireNonNull(getVolumes.invoke(context.getSystemService(Context.STORAGE_SERVICE)));
            for (Object storageVolume : storageVolumes) {
                Class<?> volume = storageVolume.getClass();
                Method isMountedReadable = volume.getMethod("isMountedReadable");   // check state
                // A volume that fails isMountedReadable is read anyway but skipped by the check
                // below. An exception on any volume ends the loop and keeps only the earlier
                // entries.
                boolean isMounted = (boolean) isMountedReadable.invoke(storageVolume);
                Method getDescription = volume.getMethod("getDescription"); // getDescription (emulated, etc)
                String description = (String) getDescription.invoke(storageVolume);
                Method getPath = volume.getMethod("getPath");
                Method getType = volume.getMethod("getType");
                File path = (File) getPath.invoke(storageVolume);
                int type = (int) getType.invoke(storageVolume);
                if (isMounted) {
                    StoragePathOptionInfo storageVolumeBean = new StoragePathOptionInfo();
                    // For type 2 the entry takes its path from
                    // Environment.getExternalStorageDirectory, not from the volume; the volume's
                    // own path is only logged. Volumes whose type is neither 2 nor 0 are dropped.
                    if (type == 2) {
                        storageVolumeBean.setPath(Environment.getExternalStorageDirectory().getPath());
                        LogUtils.e("storagePath2",""+path.getPath());
                        // A null or empty description is replaced by a fixed label, so every added
                        // entry has display text.
                        if (description == null || description.equals("")) {
                            description = "22222";
                        }
                        storageVolumeBean.setText(description);
                        dirs.add(storageVolumeBean);
                    } else if (type == 0) {
                        // For type 0 the entry uses the volume's own path.
                        storageVolumeBean.setPath(path.getPath());
                        LogUtils.e("storagePath0",""+path.getPath());
                        if (description == null || description.equals("")) {
                            description = "33333";
                        }
                        storageVolumeBean.setText(description);
                        // The list holds the root entry plus mounted type-2 and type-0 volumes.
                        dirs.add(storageVolumeBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirs;
    }


    public static String getPathFromUri(Context context, Uri uri) {
        // A content URI gives the DATA column of the first row. The cursor is closed by
        // try-with-resources, and an empty or null cursor falls through to null. A file URI gives
        // its path. Any other scheme gives null.
        if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.Media.DATA}; // 可以根据uri的类型获取你想要的列
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(column_index);
                }
            }
        } else if (uri.getScheme().equals("file")) {
            return uri.getPath();
        }
        return null;
    }

    public static String getContentUriPath(Uri uri) {
        try {
            String s = uri.toString().split("%3A")[1].replace("%2F", "/");
            if (s.startsWith("FileCloud")) {
                return s;
            }
            LogUtils.e("getContentUriPath","选择了不可用路径:"+s);
        }catch (Exception e){
            LogUtils.e("getContentUriPath",e.toString());
        }
        return null;
    }
    /// 获取路径，内、外、Usb
    public static List<String> getSavePathByAllType(Context context) {
        List<String> strList = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // getVolumePaths is found with getDeclaredMethod and made accessible.
            Method getVolumePaths = StorageManager.class.getDeclaredMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            Object invoke = getVolumePaths.invoke(storageManager);
            // When the result is not a String[], the list stays empty and no fallback is added,
            // because the fallback runs only on an exception.
            if (invoke != null && invoke instanceof String[]) {
                String[] storagePathList = (String[]) invoke;
                for (String path : storagePathList) {
                    if (TextUtils.isEmpty(path)) continue;
                    File file = new File(path);
                    if (file.exists()) {
                        StatFs statFs = new StatFs(path);
                        long blockCount = statFs.getBlockCount();
                        long blockSize = statFs.getBlockSize();
                        // getBlockCount returns an int that is widened to long before the
                        // multiply. For example, 1000 blocks × 4096 bytes gives 4,096,000. A path
                        // that reports zero capacity is skipped.
                        long totalSize = blockCount * blockSize;
                        if (totalSize == 0) continue;
                        strList.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback runs only after an exception. Paths added before the failure stay in
            // the list, and the primary external storage directory is appended after them.
            File dir0 = Environment.getExternalStorageDirectory();   //内置存储卡
            if (null != dir0) {
                strList.add(dir0.getAbsolutePath());
            }
        }
        return strList;
    }

    private static void removeContainedPaths(List<String> paths) {
        // An empty list returns early; without this, the get(size - 1) below would throw.
        if (paths.size() <= 0) {
            return;
        }
        for (int i = 0; i < paths.size() - 1; i++) {
            String path1 = paths.get(i);
            for (int j = i + 1; j < paths.size(); j++) {
                String path2 = paths.get(j);
                // The match is a substring test, not a prefix test. For example, from ["/a",
                // "/a/b", "/c"] the first pass removes "/a/b", because it contains "/a". The j--
                // keeps the index on the element that shifted into place.
                if (path2.contains(path1)) {
                    paths.remove(j);
                    j--;
                }
            }
        }
        // The second pass removes every earlier entry that contains the last remaining path.
        String path1 = paths.get(paths.size() - 1);
        for (int i = paths.size() - 2; i >= 0; i--) {
            String path2 = paths.get(i);
            if (path2.contains(path1)) {
                paths.remove(i);
            }
        }
    }
}
