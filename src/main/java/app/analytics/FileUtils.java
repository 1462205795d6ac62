/*
 * Filesystem helpers on java.io.File: deleting a path, testing for an existing regular file,
 * measuring free space on the volume under a folder, probing whether a location accepts new files,
 * and taking a path's last segment. isWriteable creates missing directories, then delegates to
 * testWritable, which writes and removes a probe file.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.push.Logger;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * 删除文件
     * @param filePath
     * @return true : 成功  false : 失败
     */
    public static boolean deleteFile(String filePath){
        if(TextUtils.isEmpty(filePath) && isFile(filePath)) return false;
        try {
            File opFile=new File(filePath);
            return opFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是文件或目录
     * @param filePath
     * @return true: 是文件， false 不是文件或者文件不存在
     */
    public static boolean isFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        File file = new File(filePath);
        if (file.exists() && file.isFile()) return true;
        return false;
    }

    /**
     * 判断目录所在的磁盘可用空间
     * @param folderPath
     * @return 路径为空或找不到存在的上级目录时返回0， 否则返回可用大小， 单位KB
     */
    public static long getAvailableSize(String folderPath) {
        if (TextUtils.isEmpty(folderPath)) return 0;
        File file = new File(folderPath);
        // A missing path is swapped for its parent, recursively, until an existing ancestor turns
        // up: for "/sdcard/app/cache" where only "/sdcard" exists, it recurses twice and measures
        // "/sdcard". Reaching a path with no parent gives 0.
        if (!file.exists()) {
            if (file.getParentFile() != null) {
                return getAvailableSize(file.getParent());
            } else {
                // 到根了
                return 0;
            }
        } else {
            android.os.StatFs statfs = new android.os.StatFs(folderPath);
            long blockSize = statfs.getBlockSize();
            long blockNums = statfs.getAvailableBlocks();
            // Free blocks times block size, in KB: 1000 free blocks of 4096 bytes give 4096 * 1000
            // / 1024 = 4000.
            return blockSize * blockNums / 1024;
        }
    }

    /**
     * 文件或目录是否可写 （针对 判断文档目录、外置SD卡目录的可用性）
     * @param path
     * @return true：可写， false： 不可写，或者不存在
     */
    public static boolean isWriteable(@NonNull String path) {
        if (TextUtils.isEmpty(path)) return false;
        Logger.d("", "isWriteable: " + path);
        File file = new File(path);
        boolean isSuc = false;
        // An existing regular file is judged by its parent directory and an existing directory by
        // itself; a missing path is first created as a directory tree, which stays after the
        // check.
        if (file.exists()) {
            if (file.isFile()) {
                isSuc = testWritable(file.getParent());
            } else {
                isSuc = testWritable(path);
            }
        } else {
            if (file.mkdirs()) {
                isSuc = testWritable(path);
            }
        }
        Logger.d("", "isWriteable: " + path + " result: " + isSuc);
        return isSuc;
    }

    /**
     * 判断路径是否可写
     * @param path
     * @return true:可写  false:不可写
     */
    public static boolean testWritable(@NonNull String path) {
        // Probes by creating and then deleting test.tmp inside path; a probe left from an earlier
        // run is removed first so the name is free.
        File file = new File(path, "test.tmp");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            file.delete();
            return true;
        } catch (IOException e) {
            Logger.error("", e);
        }
        return false;
    }

    /**
     * The last path segment of a path or URL, e.g. "http://a/b/notes.pdf" gives "notes.pdf".
     * Empty for a null or empty path.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('/');
        // A trailing slash yields an empty name, so "a/b/" gives ""; a path with no slash comes
        // back whole.
        return index < 0 ? path : path.substring(index + 1);
    }
}
