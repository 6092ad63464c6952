/*
 * Static helpers for storage capacity, recursive deletion, zip and unzip, MD5 digests, serialized
 * objects, byte and UTF-8 text files, copy or move, in-place text replacement and reading assets.
 * The methods keep no mutable state and build on each other: readStringData and writeStringData go
 * through readFileData and writeFileData, copyOrMoveFile uses delete and createOrExistsDir, and
 * unzipping passes each entry to unzipChildFile, which relies on createOrExistsFile and
 * createOrExistsDir. Most failures are logged and returned as false or null rather than thrown.
 * ZipFolder is the exception and lets IO errors reach the caller.
 */
package com.nordetra.filecloud.common.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Holds only static methods; the private constructor below prevents instances.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    /**
     * Chunk size in bytes for copying entry data during zipFile and unzipChildFile; the other copy
     * loops size their own buffers.
     */
    private static final int BUFFER_LEN = 8192;

    private FileUtils() {
    }

    /**
     * 判断SD卡是否存在（是否握手成功）
     * @return 状态
     */
    public static boolean existSDCard() {
        // Only the mounted state counts as present, so read-only or unmounted media are reported
        // as absent.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SD卡容量(字节)
     * @return 容量
     */
    private static long getSDCardTotalSize() {
        if (existSDCard()) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdCardDir.getPath());
            long bSize = sf.getBlockSizeLong();
            long bCount = sf.getBlockCountLong();
            // Capacity is block size times block count, done in long arithmetic, so 4096-byte
            // blocks times 1,000,000 blocks gives 4,096,000,000 bytes without int overflow.
            return bSize * bCount;
        }
        return 0;
    }

    /**
     * 获取手机总容量（SD卡时获取SD卡容量，SD卡未插入时获取手机内置存储容量）（字节）
     * @return 容量
     */
    public static long getPhoneTotalSize() {
        // With no mounted external storage the internal data partition is measured directly;
        // otherwise the external figure is used.
        if (!existSDCard()) {
            File path = Environment.getDataDirectory();
            StatFs sf = new StatFs(path.getPath());
            long bSize = sf.getBlockSizeLong();
            long bCount = sf.getBlockCountLong();
            return bSize * bCount;

        }
        return getSDCardTotalSize();
    }

    /**
     * 获取SD卡可用容量(字节)
     * @return 可用容量
     */
    private static long getSDCardAvailableSize() {
        if (existSDCard()) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdCardDir.getPath());
            long bSize = sf.getBlockSizeLong();
            long availBlocks = sf.getAvailableBlocksLong();
            // Counts only blocks available to the app, which can be fewer than the free blocks on
            // the volume.
            return bSize * availBlocks;
        }
        return 0;
    }

    /**
     * 获取手机可用容量（SD卡时获取SD卡可用容量，SD卡未插入时获取手机内置存储可用容量）（字节）
     * @return 可用容量
     */
    public static long getPhoneAvailableSize() {
        // Same branch choice as getPhoneTotalSize, so total and available sizes always describe
        // the same volume.
        if (!existSDCard()) {
            File path = Environment.getDataDirectory();
            StatFs sf = new StatFs(path.getPath());
            long bSize = sf.getBlockSizeLong();
            long availBlocks = sf.getAvailableBlocksLong();
            return bSize * availBlocks;

        }
        return getSDCardAvailableSize();
    }

    /**
     * 删除文件或文件夹
     * <ul>
     * <li>如果path为文件则调用{@link #deleteFile(File)}</li>
     * <li>如果path为目录则调用{@link #deleteDir(File)}</li>
     * </ul>
     *
     * @param file 要删除的文件或目录
     * @return 是否删除成功
     */
    public static boolean delete(final File file) {
        // Dispatches on isDirectory, so a path that does not exist goes to deleteFile, which
        // reports true for it.
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteDir(file);
        } else {
            return deleteFile(file);
        }
    }

    /**
     * 删除目录下的文件和文件夹
     *
     * <ul>
     * <li>如果file为{@code null},则返回false</li>
     * <li>如果file不存在,则返回true</li>
     * <li>如果file不是文件夹,则返回false</li>
     * <li>遍历目录</li>
     * <li>如果是文件则删除,文件删除失败则返回false</li>
     * <li>如果是文件夹则删除,文件夹删除失败则返回false</li>
     * </ul>
     *
     * @param file 待删除的文件夹
     * @return 资源是否删除成功
     */
    public static boolean deleteFilesInDir(final File file) {
        if (file == null) {
            return false;
        }
        // 判断目录是否存在
        if (!file.exists()) {
            return true;
        }

        // 不是文件夹,则返回false
        if (!file.isDirectory()) {
            return false;
        }
        // listFiles can return null on an IO error or denied access; that case is treated like an
        // empty directory and reports success.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return true;
        }
        // Stops at the first failure, so entries listed before it are already gone while later
        // ones remain. The directory itself is kept, unlike deleteDir.
        for (File childFile : files) {
            // 如果是文件则删除
            if (childFile.isFile()) {
                if (!childFile.delete()) {
                    return false;
                }
            } else if (childFile.isDirectory()) {
                // 如果是目录则递归删除
                if (!deleteDir(childFile)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 删除单个文件
     *
     * <ul>
     * <li>如果file为{@code null},则返回false</li>
     * <li>如果file所指向的文件不存在,则返回true</li>
     * <li>如果file所指向的不是文件,则返回false</li>
     * <li>如果file所指向的文件删除成功则返回true</li>
     * </ul>
     *
     * @param file 待删除的文件路径
     * @return 文件是否删除成功
     */
    private static boolean deleteFile(final File file) {
        if (file == null) {
            return false;
        }
        // 判断目录是否存在
        return !file.exists() || file.isFile() && file.delete();
    }

    /**
     * 删除文件夹以及文件夹里面的文件
     *
     * <ul>
     * <li>如果dirPath为{@code null},则返回false</li>
     * <li>如果dirPath所指向的文件夹不存在则返回true</li>
     * <li>如果dirPath所指向的不是文件夹,则返回false</li>
     * <li>遍历该文件夹下的文件</li>
     * <li>如果是文件夹则递归调用自己</li>
     * <li>如果是文件则删除</li>
     * <li>删除操作要是出现失败则返回flase</li>
     * <li>删除该文件夹本身</li>
     * </ul>
     *
     * @param dirPath 文件夹路径
     * @return 文件夹是否删除成功
     */
    private static boolean deleteDir(final File dirPath) {
        if (dirPath == null) {
            return false;
        }
        // 判断文件夹是否存在
        if (!dirPath.exists()) {
            return true;
        }
        // 如果传入路径不是文件夹,则返回false
        if (!dirPath.isDirectory()) {
            return false;
        }
        // Children must be removed first, because File.delete() only removes a directory that is
        // empty.
        File[] files = dirPath.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        // Runs only after every child deletion succeeded, since any earlier failure has already
        // returned false.
        return dirPath.delete();
    }

    /**
     * 压缩文件或文件夹
     *
     * @param srcFiles 要压缩的文件或文件夹
     * @param zipFile  压缩后的zip文件
     * @return 是否压缩成功
     */
    public static boolean zipFiles(Collection<File> srcFiles, File zipFile) {
        if (srcFiles == null || zipFile == null) {
            return false;
        }
        // The check is a substring match, so a name such as a.zip.bak also passes.
        if (!zipFile.getName().contains(".zip")) {
            LogUtils.e(TAG, "目标文件格式不正确");
            return false;
        }
        //声明文件输出流
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(
                zipFile))) {
            // Every source is written at the archive root with an empty prefix. The first failing
            // source returns false, and try-with-resources still closes the stream, leaving a
            // partial archive on disk.
            for (File srcFile : srcFiles) {
                if (!zipFile(srcFile, "", zos)) {
                    return false;
                }
            }
            // finish writes the archive's central directory before the stream is closed.
            zos.finish();
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, e, "zipFiles异常");
        }
        return false;
    }
    /**
     * 压缩文件或文件夹
     *
     * @param srcFile 要压缩的文件或文件夹
     * @param zipFile 压缩后的zip文件
     * @return 是否压缩成功
     */
    public static boolean zipFile(File srcFile, File zipFile) {
        if (srcFile == null || zipFile == null) {
            return false;
        }
        if (!zipFile.getName().contains(".zip")) {
            LogUtils.e(TAG, "目标文件格式不正确");
            return false;
        }
        //声明文件输出流
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(
                zipFile))) {
            // The return value of the recursive helper is passed through; an IOException is logged
            // and reported as false.
            return zipFile(srcFile, "", zos);
        } catch (Exception e) {
            LogUtils.e(TAG, e, "zipFile异常");
            return false;
        }
    }

    /**
     * 根据zip的打包方式循环压缩
     * <ul>
     * <li>如果是文件,则写入目标文件</li>
     * <li>如果是文件夹则递归遍历出所有文件,调用{@link #zipFile(File, String, ZipOutputStream)}</li>
     * </ul>
     *
     * @param srcFile 要压缩的文件或文件夹
     * @param prefix  子路径
     * @param zos     ZipOutputStream
     * @return 是否执行成功
     */
    private static boolean zipFile(final File srcFile, final String prefix, ZipOutputStream zos) throws Exception {
        // Top-level calls pass an empty prefix, so no leading separator is added. A prefix of
        // "docs" and file "a.txt" give "docs/a.txt" on Android, where File.separator is "/".
        String separator = isSpace(prefix) ? "" : File.separator;
        String zipName = prefix + separator + srcFile.getName();
        if (srcFile.isDirectory()) {
            final File[] files = srcFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!zipFile(file, zipName, zos)) {
                        return false;
                    }
                }
            } else {
                // An empty directory would otherwise leave no trace in the archive, so it gets its
                // own entry; the trailing "/" marks it as a directory entry.
                zos.putNextEntry(new ZipEntry(zipName + "/"));
                zos.closeEntry();
            }
        } else {
            // An unreadable file throws out of this method instead of returning false, and callers
            // catch that as a failure.
            try (InputStream inputstream = new BufferedInputStream(
                    new FileInputStream(srcFile))) {
                zos.putNextEntry(new ZipEntry(zipName));
                byte[] buffer = new byte[BUFFER_LEN];
                int len;
                while ((len = inputstream.read(buffer, 0, BUFFER_LEN)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            }
        }
        return true;
    }

    /**
     * 解压zip文件
     *
     * @param zipFile 待解压的zip文件路径
     * @param destDir 目标路径
     * @return 被解压的文件列表
     */
    public static List<File> unzipFile(final File zipFile, final File destDir) {
        // A null keyword means every entry is extracted; see unzipFileByKeyword.
        return unzipFileByKeyword(zipFile, destDir, null);
    }

    /**
     * 解压zip文件中用户需要的文件
     *
     * @param zipFile     待解压的zip文件路径
     * @param destDir     目标路径
     * @param outFilePath 需要解压出来的文件路径关键字，比如classes.dex
     * @return 被解压的文件列表
     */
    public static List<File> unzipFileByKeyword(final File zipFile, final File destDir, final String outFilePath) {
        if (zipFile == null || destDir == null) {
            // Null is returned only for null arguments; any later failure returns the possibly
            // partial list instead.
            return null;
        }
        List<File> outFileList = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<?> entries = zip.entries();
            ZipEntry entry;
            String entryName;
            // 未指定关键字时解压所有条目
            boolean extractAll = isSpace(outFilePath);
            while (entries.hasMoreElements()) {
                entry = ((ZipEntry) entries.nextElement());
                // Backslashes are turned into "/" first so that the "../" test also catches
                // entries written with Windows separators.
                entryName = entry.getName().replace("\\", "/");
                // 跳过包含"../"的条目，防止路径穿越
                if (entryName.contains("../")) {
                    continue;
                }

                if (extractAll) {
                    if (unzipChildFile(destDir, outFileList, zip, entry, entryName)) {
                        return outFileList;
                    }
                } else if (entryName.contains(outFilePath)) {
                    if (unzipChildFile(destDir, outFileList, zip, entry, entryName)) {
                        return outFileList;
                    }
                }
            }
        } catch (Exception e) {
            // An exception while opening or iterating the archive is only logged, and files
            // extracted before it stay in the returned list.
            LogUtils.e(TAG, e, "解压文件异常");
        }
        return outFileList;
    }

    /**
     * 解压 zip下文件
     *
     * @param destDir     待输出的文件目录
     * @param outFileList 解压出来文件的文件列表
     * @param zip         zip文件对象
     * @param entry       子文件对象
     * @param entryName   文件名
     * @return 为true时调用方停止解压后续条目
     */
    private static boolean unzipChildFile(final File destDir,
                                          final List<File> outFileList,
                                          final ZipFile zip,
                                          final ZipEntry entry,
                                          final String entryName) {
        // The entry name is resolved relative to destDir, so nested names like "a/b.txt" create
        // matching subfolders through createOrExistsFile.
        File file = new File(destDir, entryName);
        // The file is listed before it is written, so a path whose creation fails still appears in
        // the returned list.
        outFileList.add(file);
        if (entry.isDirectory()) {
            // true tells the caller to stop, so this stops extraction only when the directory
            // cannot be created.
            return !createOrExistsDir(file);
        }
        if (!createOrExistsFile(file)) {
            // A file that cannot be created, for example because a directory already sits at that
            // path, also stops the whole extraction.
            return true;
        }
        try (InputStream in = new BufferedInputStream(zip.getInputStream(entry));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {

            byte buffer[] = new byte[BUFFER_LEN];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e, "zip解压子文件异常");
            // A copy error for one entry is logged but returns false, so the remaining entries are
            // still extracted.
            return false;
        }
        return false;
    }

    /**
     * 创建文件，存在即返回
     *
     * <ul>
     * <li>如果file为{@code null},则返回false</li>
     * <li>如果file所指向的文件存在,则返回true</li>
     * <li>如果父目录创建失败,则返回false</li>
     * <li>创建文件</li>
     * </ul>
     *
     * @param file 文件路径
     * @return 成功或存在则返回true
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        try {
            // 如果存在，是文件则返回true，是目录则返回false
            if (file.exists()) return file.isFile();
            // Parent folders are created first, because createNewFile fails when the parent
            // directory is missing.
            if (!createOrExistsDir(file.getParentFile())) return false;
            // createNewFile returns false if another process creates the file between the exists
            // check and this call.
            return file.createNewFile();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "创建文件异常");
            return false;
        }
    }

    /**
     * 文件夹不存在时创建文件夹
     *
     * <ul>
     * <li>如果dirPath目录存在,则直接返回true</li>
     * <li>创建文件夹成功,则返回true,反之返回false</li>
     * </ul>
     *
     * @param file 待创建的文件夹
     * @return 文件夹存在是否创建成功
     */
    public static boolean createOrExistsDir(final File file) {
        if (file == null) {
            return false;
        }
        try {
            // 已存在的目录直接返回true，否则尝试创建
            if (file.exists()) {
                if (file.isDirectory()) {
                    LogUtils.e(TAG, "文件夹已创建：" + file.getAbsolutePath());
                    return true;
                }
                LogUtils.e(TAG, "创建新文件夹：" + file.getAbsolutePath());
                // The path exists but is not a directory, and mkdirs reports false for a path that
                // already exists.
                return file.mkdirs();
            }
            LogUtils.e(TAG, "创建新文件夹：!exists = " + file.getAbsolutePath());
            return file.mkdirs();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "创建文件夹异常");
            return false;
        }
    }

    /**
     * 获取文件MD5值
     *
     * @param file 文件
     * @return 文件校验码
     */
    public static byte[] getFileMD5(File file) {
        if (file == null) {
            return null;
        }
        MessageDigest md5;
        try {
            //获得摘要对象
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG, e, "获取文件的MD5摘要异常");
            return null;
        }
        // The DigestInputStream updates md5 with every byte it reads, so the empty loop body below
        // is enough to hash the whole file.
        try (FileInputStream in = new FileInputStream(file); DigestInputStream digestInputStream = new DigestInputStream(in, md5)) {
            //使用数字输入流读取，在读取文件的同时做摘要计算
            byte[] buffer = new byte[1024 * 256];
            while (digestInputStream.read(buffer) > 0) ;
            // getMessageDigest returns the same MessageDigest instance that was passed in;
            // digest() then finishes it into the 16-byte MD5 value.
            md5 = digestInputStream.getMessageDigest();
            return md5.digest();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "获取文件的MD5校验码异常");
            return null;
        }
    }

    /**
     * 读取文件MD5值
     *
     * @param filePath 文件路径
     * @return 文件MD5值
     */
    public static String getFileMD52String(String filePath) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[1024];
            int len;
            // From API 26 the NIO stream is used; older devices fall back to FileInputStream. Both
            // read the same bytes.
            try (InputStream in = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Files.newInputStream(Paths.get(filePath)) : new FileInputStream(filePath)) {
                while ((len = in.read(buf)) != -1) {
                    md5.update(buf, 0, len);
                }
            }
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits so that substring(1) keeps exactly two with
                // a leading zero. For byte 0x0A: 10 + 256 = 266, which is "10a", giving "0a". A
                // negative byte such as -1 is masked to 255, giving "1ff" and then "ff".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            // Unlike the methods above, failures here are printed rather than sent to LogUtils; a
            // missing file gives null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否为空白,包括null和""
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空白字符<br>{@code false}: 不为null且不全空白字符
     */
    private static boolean isSpace(final String s) {
        // null counts as blank, as does an empty string or one made only of whitespace such as "
        // \t".
        if (s == null)
            return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * 读取对象
     *
     * @param dataFile   数据文件
     * @param clazz      数据类型
     * @param <T>        数据类型
     * @return 返回类型的数据
     */
    public static <T extends Serializable> T readObjectData(File dataFile, Class<T> clazz) {
        if (dataFile == null || clazz == null) {
            return null;
        }

        T data = null;
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(dataFile))){
            // The object is cast without checking clazz. A type mismatch surfaces where the caller
            // uses the result, while a read error or a class not found leaves data as null.
            data = (T) ois.readObject();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "读取文件异常");
        }

        return data;
    }

    /**
     * 存储对象
     *
     * @param dataFile 存储文件
     * @param data     需要存储的数据
     * @param <T>      数据类型
     * @return 是否成功
     */
    public static <T extends Serializable> boolean writeObjectData(File dataFile, T data) {
        if (dataFile == null || data == null) {
            return false;
        }
        // FileOutputStream truncates an existing file, so each call replaces the previous object
        // instead of appending.
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(dataFile))) {
            oos.writeObject(data);
            oos.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "写入文件异常");
            return false;
        }
        return true;
    }

    /**
     * assets内的文件写入File
     * @param context   上下文
     * @param assetPath asset文件名
     * @param outfile   文件名
     */
    public static boolean writeAssetsFile(Context context, String assetPath, File outfile) {
        if (context == null || TextUtils.isEmpty(assetPath) || outfile == null) {
            return false;
        }

        AssetManager am = context.getAssets();
        try (InputStream in = am.open(assetPath);
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outfile))) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bos.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "写入文件异常");
            return false;
        }
        return true;
    }

    /**
     * 读取文件到byte[]
     * @param dataFile 存储文件
     * @return  读取的byte[]
     */
    public static byte[] readFileData(File dataFile) {
        // Directories and missing files return null before any stream is opened.
        if (dataFile == null || !dataFile.exists() || dataFile.isDirectory()) {
            return null;
        }

        // The whole file is held in memory, so very large files cost their full size in heap.
        try (FileInputStream in = new FileInputStream(dataFile);
             ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, length);
            }
            byteBuffer.flush();
            return byteBuffer.toByteArray();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "读取文件异常");
            return null;
        }
    }

    /**
     * 写byte[]到文件
     * @param dataFile  写入文件
     * @param data      需要存储的数据
     * @return 是否成功
     */
    public static boolean writeFileData(File dataFile, byte[] data) {
        if (dataFile == null || data == null) {
            return false;
        }
        // The stream is opened in append mode, so data is added after any existing content instead
        // of replacing it.
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(dataFile, true))) {
            // Opening the FileOutputStream has already created the file if its parent exists, so
            // this branch normally finds it present.
            if (!dataFile.exists()) {
                if (!dataFile.createNewFile()) {
                    return false;
                }
            }
            out.write(data);
            out.flush();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "写入文件异常");
            return false;
        }
        return true;
    }

    /**
     * 读取文件内容到string
     * @param dataFile 读取文件
     * @return 文件的内容
     */
    public static String readStringData(File dataFile) {
        if (dataFile == null) {
            return null;
        }

        byte[] fileData = readFileData(dataFile);
        // An empty file gives null rather than "", the same result as a missing or unreadable
        // file.
        if (fileData == null || fileData.length == 0) {
            return null;
        }

        // The bytes are always decoded as UTF-8, matching how writeStringData encodes text.
        return new String(fileData, StandardCharsets.UTF_8);
    }

    /**
     * 写入string 到文件
     * @param data      需要写入的string
     * @param dataFile  写入文件
     * @return 是否成功
     */
    public static boolean writeStringData(String data, File dataFile) {
        // An empty or null string is rejected, so this method never creates an empty file.
        if (dataFile == null || TextUtils.isEmpty(data)) {
            return false;
        }
        // Because writeFileData appends, writing "ab" twice to the same file leaves "abab".
        return writeFileData(dataFile, data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 复制文件
     * @param src   源文件
     * @param dest  目标文件
     * @return  是否复制成功
     */
    public static boolean copyFile(File src, File dest) {
        return copyOrMoveFile(src, dest, false);
    }

    /**
     * 移动文件
     * @param src   源文件
     * @param dest  目标文件
     * @return  是否移动成功
     */
    public static boolean moveFile(File src, File dest) {
        return copyOrMoveFile(src, dest, true);
    }

    /**
     * 移动或复制文件
     * @param src   源文件
     * @param dest  目标文件
     * @param isMoved  是否移动
     * @return  是否移动及复制成功
     */
    public static boolean copyOrMoveFile(File src, File dest, boolean isMoved) {
        if (src == null || dest == null) {
            LogUtils.d(TAG, "文件路径不正确");
            return false;
        }

        // File.equals compares abstract paths, so two different spellings of the same file, such
        // as relative and absolute forms, are not caught here.
        if (src.equals(dest)) {
            LogUtils.d(TAG, "源文件和目标文件相同");
            return false;
        }

        if (!src.exists() || !src.isFile()) {
            LogUtils.d(TAG, "源文件不存在");
            return false;
        }

        if (dest.exists()) {
            LogUtils.d(TAG, "目标文件已存在");
            // An existing destination is removed first, and if it is a directory its whole tree is
            // deleted through delete.
            delete(dest);
        }

        // Creates missing parent folders so that the output stream can be opened.
        if (!createOrExistsDir(dest.getParentFile())) {
            LogUtils.d(TAG, "目标文件的父目录不存在");
            return false;
        }

        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(src));
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dest))) {

            byte[] buffer = new byte[4096];
            int length;
            while ((length = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bos.flush();
            // The source is deleted only after all bytes were written and flushed, so a failed
            // copy never loses the original.
            if (isMoved && src.exists()) {
                delete(src);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e, "复制/移动文件异常");
            // A partially written destination is removed on failure so it cannot pass for a
            // complete copy.
            if (dest.exists()) {
                delete(dest);
            }
            return false;
        }
        return true;
    }

    //压缩文件
    public static void ZipFolder(String sourcePath, String zipPath) throws Exception {
        // Unlike zipFiles, errors are thrown to the caller, and zipPath is not checked for a .zip
        // name.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath))) {
            File file = new File(sourcePath);
            Log.d("TAG", "---->" +file.getParent()+"==="+file.getAbsolutePath());
            // Entry names are built relative to the source's parent, so the source's own name
            // becomes the first path part. For sourcePath /sdcard/logs the entries look like
            // logs/a.txt.
            ZipFiles(file.getParent() + File.separator, file.getName(), zos);
            zos.finish();
        }
    }

    /**
     * 递归压缩文件
     * @param folderPath 所在目录路径（以分隔符结尾）
     * @param filePath   文件或文件夹名
     * @param zipOut     zip输出流
     * @throws Exception 读写异常
     */
    private static void ZipFiles(String folderPath, String filePath, ZipOutputStream zipOut)
            throws Exception {
        Log.d("TAG", "folderString:"+folderPath+"\nfileString:"+filePath+"\n==========================");
        if (zipOut == null) {
            return;
        }

        File file = new File(folderPath + filePath);
        if (file.isFile()) {
            // The entry name is the path relative to the folder given by ZipFolder; a single
            // source file becomes one entry with just its name.
            ZipEntry zipEntry = new ZipEntry(filePath);
            try (FileInputStream inputStream = new FileInputStream(file)) {
                zipOut.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, len);
                }
            }

            zipOut.closeEntry();
        } else {
            // list() returns null for a path that does not exist or cannot be read, and that null
            // reaches the length check below.
            String fileList[] = file.list();
            // 如果是空文件夹那么创建它
            if (fileList.length <= 0) {
                // An empty folder gets a separator-terminated entry so it is kept in the archive.
                ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
                zipOut.putNextEntry(zipEntry);
                zipOut.closeEntry();
            }
            for (String fileName : fileList) {
                // Children are joined with "/" regardless of File.separator, which is the same
                // character on Android.
                ZipFiles(folderPath + filePath + "/", fileName, zipOut);
            }
        }
    }

    /**
     * 修改文件内容
     * @param file   待修改的文件
     * @param prestr 被替换的字符串
     * @param aimstr 替换后的字符串
     */
    public static void modifyFileContent(File file, String prestr,String aimstr) {
        // file must be non-null, since its path is read before any exception handling.
        Log.d(TAG,"文件路径:"+file.getAbsolutePath());
        Log.d(TAG,"开始修改文件："+file.getName() + ",将" + prestr + "替换为:"+aimstr);

        StringBuilder text = new StringBuilder();
        int numLines = 0;
        int replacedLines = 0;
        // Lines are rejoined with the platform separator; nothing is appended after the last line,
        // so a trailing newline in the original is dropped.
        String newLine = System.getProperty("line.separator");

        try {
            // FileReader decodes with the platform default charset, and FileWriter below writes
            // back with it.
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();

                while (line != null) {
                    numLines++;
                    // replacedLines counts lines, not occurrences: with prestr "a", the line "aaa"
                    // becomes fully replaced but adds only 1.
                    if (line.contains(prestr)){
                        line = line.replace(prestr,aimstr);
                        Log.i(TAG, "替换所在行: " + numLines);
                        replacedLines++;
                    }
                    if (numLines == 1){
                        text.append(line);
                    }else {
                        text.append(newLine).append(line);
                    }
                    line = reader.readLine();
                }
            }
            // 读取完成后再打开写入流，避免文件在读取前被清空
            try (PrintWriter pw = new PrintWriter(new FileWriter(file))) {
                pw.print(text);
            }
        } catch (FileNotFoundException e) {
            // A missing file is only logged, and the count reported below is then 0.
            Log.w(TAG, "文件不存在！" + e);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "modifyFileContent: 一共替换行"+ replacedLines +"数据");
    }

    /**
     * 解析assets文件里的数据返回String
     *
     * @param context  上下文
     * @param fileName   文件名
     * @return 读取后的String数据
     */
    public static String parseFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager manager = context.getAssets();
        String line;
        // The asset is read with the default charset, and a missing asset is printed and returns
        // what was read so far, usually "".
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(manager.open(fileName)))){
            while ((line = bufReader.readLine()) != null) {
                // Line breaks are dropped, so an asset containing "a\nb" is returned as "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExists(String filePath) {
        File file = new File(filePath);
        // Also true for a directory, since only existence is tested.
        return file.exists();
    }
}
