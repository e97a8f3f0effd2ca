/*
 * Helpers for app storage. They pick a base folder on mounted external storage, or the app cache
 * folder when it isn't mounted, then build and create named subfolders under it. They also measure
 * and format folder sizes, delete folder trees and copy files with byte streams. getDir is the
 * hub: getDownloadDir, getCacheDir and getIconDir pass it a constant, and it combines
 * isSDCardAvailable, getExternalStoragePath or getCachePath with createDirs. Most failures are
 * caught and printed, so callers get false, null or a partial size rather than an exception.
 */
package com.lorvonex.cproject.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.lorvonex.cproject.base.AppApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class FileUtils {
    /**
     * Built once when the class is first loaded, so the application instance must already be
     * reachable by then; it names the app's folder under the external storage root.
     */
    public final static String ROOT_DIR = "Android/data/" + AppApplication.getApplication().getPackageName();
    public final static String DOWNLOAD_DIR = "download";
    public final static String CACHE_DIR = "cache";
    public final static String ICON_DIR = "icon";



    /**
     * 取得SD卡是否可用
     *
     * @return 如果SD卡可用且存在, 返回true, 反之返回false
     */
    public static boolean isSDCardAvailable() {
        String status = Environment.getExternalStorageState();

        // Only the fully mounted state counts; storage mounted read-only reports a different state
        // and gives false.
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            return true;
        }
        return false;
    }


    /**
     * 取得文件夹大小(Byte)
     *
     * @param file 文件(夹)
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // Recurses into subfolders and sums file lengths. listFiles gives null for a
            // non-directory or an unreadable folder, so the exception is caught and the sum
            // gathered so far is returned, which is 0 at the top level.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param filePath 文件路径
     * @param file     是否删除文件夹本身 true删除 false不删除
     */
    public static void deleteFolderFile(String filePath, boolean file) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File f = new File(filePath);
                if (f.isDirectory()) {
                    File[] files = f.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // Children are always removed whatever the flag; only the folder passed in
                        // honours it.
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (file) {
                    if (!f.isDirectory()) {
                        f.delete();
                    } else {
                        // A folder is removed only once it is empty, so a single child that fails
                        // to delete keeps all of its ancestors.
                        if (f.listFiles().length == 0) {
                            f.delete();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得文件大小
     */
    public static String getFormatSize(double length) {

        // Divides by 1024 at each step and stops at the first unit below 1, rounding half up to
        // two places. For example, 1536 gives 1.5 and prints as 1.50KB, while 500 gives
        // 500.0Byte(s) through plain double concatenation.
        double kiloByte = length / 1024;
        if (kiloByte < 1) {
            return length + "Byte(s)";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * 获取下载目录
     */
    public static String getDownloadDir() {
        return getDir(DOWNLOAD_DIR);
    }

    /**
     * 获取缓存目录
     */
    public static String getCacheDir() {
        return getDir(CACHE_DIR);
    }

    /**
     * 获取Icon目录
     */
    public static String getIconDir() {
        return getDir(ICON_DIR);
    }

    /**
     * 获得子目录
     */
    public static String getDir(String type) {
        // With storage mounted, getDir("download") yields the external root plus
        // /Android/data/<package>/download/ and creates that folder; the trailing separator is
        // part of the returned string.
        StringBuilder sbDir = new StringBuilder();
        if (isSDCardAvailable()) {
            sbDir.append(getExternalStoragePath());
        } else {
            sbDir.append(getCachePath());
        }
        sbDir.append(type).append(File.separator);
        String dir = sbDir.toString();
        if (createDirs(dir)) {
            return dir;
        } else {
            // Null means the folder could not be created.
            return null;
        }
    }

    /**
     * 创建目录
     */
    public static boolean createDirs(String dir) {
        File file = new File(dir);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        // mkdirs also builds missing parents, and it returns false when the path is an existing
        // file or creation fails.
        return file.mkdirs();
    }

    /**
     * 获取外部存储器的路径
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR + File.separator;
    }

    /**
     * @description 获取cache的路径
     */
    public static String getCachePath() {
        File cacheDir = AppApplication.getApplication().getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return cacheDir.getAbsolutePath() + "/";
    }

    /**
     * Returns false when the source is missing or any stream step throws. The destination is
     * created or overwritten, and the source is deleted only after both streams have been closed.
     */
    public static boolean copy(String sourcePath, String destPath, boolean delete) {
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            return false;
        }
        File destFile = new File(destPath);
        InputStream is = null;
        OutputStream op = null;
        try {
            is = new FileInputStream(sourceFile);
            op = new FileOutputStream(destFile);
            byte[] b = new byte[1024];
            int n = 0;
            // read returns -1 at end of stream, and only the n bytes actually read are written
            // from the 1024-byte buffer.
            while ((n = is.read(b)) != -1) {
                op.write(b, 0, n);
                op.flush();
            }
            close(is);
            close(op);
            if (delete) {
                sourceFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(is);
            close(op);
        }
        return true;
    }

    public static boolean copyFile(String oldPath, String newPath, boolean delete) {
        return copyFile(new File(oldPath), new File(newPath), delete);
    }

    /**
     * 复制文件
     *
     * @param delete  复制后是否删除 true删除 false不删除
     */
    public static boolean copyFile(File oldFile, File newFile, boolean delete) {
        // Only an existing regular file is copied; folders and missing paths return false, and
        // exceptions also return false without printing.
        if (oldFile.exists() && oldFile.isFile()) { // 文件存在时
            InputStream inStream = null;
            OutputStream fs = null;
            try {
                inStream = new FileInputStream(oldFile); // 读入原文件
                fs = new FileOutputStream(newFile);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inStream.read(buffer)) > 0) {
                    fs.write(buffer, 0, length);
                    fs.flush();
                }
                if (delete) {
                    oldFile.delete();
                }
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                // Both streams are closed on every path, including after the return true.
                close(fs);
                close(inStream);
            }
        }
        return false;
    }

    /**
     * 关闭流
     */
    public static boolean close(Closeable closeable) {
        // Null is ignored, and an IOException from close is printed and swallowed, so the result
        // is always true.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
