/*
 * Measures and empties the app's cache folders. Both public methods walk the internal and the
 * external cache directory recursively: one sums file lengths, the other deletes every file and
 * subfolder while keeping the two root folders.
 */
package com.obrozo.config;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存: the app's cache folders, inner and external
 */
public class DataCleanManager {

    /**
     * @return 缓存大小, e.g. "0KB", "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Example: 512000 bytes is under 1048576, so it shows "500.00KB"; 1310720 bytes gives
        // 1310720/1024/1024 = 1.25, shown as "1.25MB".
        if (size < 1024 * 1024) {
            return new BigDecimal(size / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        return new BigDecimal(size / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }

    /**
     * 清除缓存
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null, and a missing folder counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Empties a folder's children first, because a folder must be empty before delete()
            // can remove it; for a plain file, listFiles gives null and the call returns at once.
            deleteContents(f);
            f.delete();
        }
    }
}
