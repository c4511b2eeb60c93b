/*
 * Measures and clears the app's two cache directories. getTotalCacheSize walks both trees
 * recursively, adds up the file lengths and formats the total. clearAllCache deletes everything
 * inside the two directories but keeps the directories themselves.
 */
package com.zalviria.apps.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** 应用缓存：内部 cache 目录和外部 cache 目录 */
public class DataCleanManager {

    private static File[] getCacheDirs(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; both walkers
        // below skip a null entry.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : getCacheDirs(context)) {
            size += getFolderSize(dir);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : getCacheDirs(context)) {
            deleteContents(dir);
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteContents(child);
            // Runs after the recursive call because File.delete fails on a directory that is not
            // empty.
            child.delete();
        }
    }

    /** 字节数显示成 B、KB、MB、GB */
    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB; for example, 1536 bytes
        // becomes 1.5 after one step and prints as "1.50KB", while 512 bytes stays at unit 0 and
        // prints as "512B".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
