package app.framework.core.im.uikit.common.file.util;

import java.util.Locale;

public class FileUtil {
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    /** The part after the last dot, or "" when there is none. */
    public static String getExtensionName(String name) {
        int i = name == null ? -1 : name.lastIndexOf('.');
        return i < 0 || i == name.length() - 1 ? "" : name.substring(i + 1);
    }

    /** The last path segment of a path or URL. */
    public static String getFileName(String path) {
        if (path == null) return "";
        int q = path.indexOf('?');
        String p = q < 0 ? path : path.substring(0, q);
        return p.substring(p.lastIndexOf('/') + 1);
    }
}
