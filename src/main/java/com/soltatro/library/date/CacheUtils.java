/*
 * Walks the internal and external cache directories recursively. getCacheSize sums their file
 * lengths, and clearCache deletes their contents while keeping the directories themselves.
 */
package com.soltatro.library.date;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The size of the app's cache folders as text (e.g. "1.5MB"), and clearing them. */
public final class CacheUtils {
    private CacheUtils() {
    }

    private static File[] dirs(Context context) {
        // The external cache dir can be null, for example when no external storage is mounted;
        // sizeOf and clearCache both skip a null entry.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static String getCacheSize(Context context) {
        long size = 0;
        for (File d : dirs(context)) size += sizeOf(d);
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        for (File d : dirs(context)) {
            File[] children = d == null ? null : d.listFiles();
            if (children != null) for (File f : children) delete(f);
        }
    }

    static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) size += sizeOf(c);
        return size;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        // Children are removed first because File.delete fails on a non-empty directory; failed
        // deletes are ignored.
        f.delete();
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        // Units step by 1024, so 1572864 bytes shows as 1.5MB; Locale.US keeps the decimal
        // separator a dot.
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024d);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fMB", bytes / 1048576d);
        return String.format(Locale.US, "%.1fGB", bytes / 1073741824d);
    }
}
