/*
 * Builds and returns directories under one app folder on external storage. initAppFileFolder sets
 * the static root path that every getter reads, so it must run first. Each getter then joins a
 * fixed subfolder name onto that root and creates the folder if it is missing. The delete helpers
 * remove a single file, or the direct children of a folder.
 */
package com.elvitro.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * 获取 文件
 */
public class FileUtils {

    /**
     * 主路径    使用应用名称
     */
    private static String filePath;

    /**
     * 缓存文件
     */
    public static String cacheFileName = "tqytCacheFile";

    /**
     * 崩溃文件
     */
    private static String  crashImageName = "tqytCrashImage";
    /**
     * 初始化文件管理目录
     */
    public static void initAppFileFolder() {
        // getSDCardPath already ends with File.separator, so the folder name is appended directly,
        // giving a root such as "<external storage>/tqytFile".
        filePath = getSDCardPath() + "tqytFile";
        File appPathFile = new File(filePath);
        if (!appPathFile.exists()) {
            appPathFile.mkdir();//创建第一次根目录名称
        }
    }

    public static String getCacheFilePath() {

        String cachePath = filePath + File.separator + cacheFileName;
        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * Resolves the same folder as getCacheFilePath, but returns the File itself rather than its
     * absolute path string.
     */
    public static File getCacheImageFile() {
        String cachePath = filePath + File.separator + cacheFileName;
        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        return cacheFile;
    }

    public static String  getCrashFilePath() {
        String cachePath = filePath + File.separator + crashImageName;
        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * 删除文件
     */
    public static void delImageWithPath(String  path) {
            // Null or empty paths return at once, and a path that does not exist is also a no-op.
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File temFile = new File(path);
            if (temFile.exists()) {
                temFile.delete();
            }
    }

    public void cleanFileWithCache(Context context) {
        cleaFile(getCacheImageFile());
    }

    /**
     * 删除文件夹中的文件
     * @param file 文件夹
     */
    public static void cleaFile(File file) {
        // Only direct children are deleted; File.delete fails on a non-empty subfolder, so nested
        // content stays.
        if (file.exists()) {
            for (File temFile :
                    file.listFiles()) {
                if (temFile == null) {
                    continue;
                }
                temFile.delete();
            }
        }
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
