/*
 * Puts the given text on the system clipboard as a plain-text clip with no label, and does nothing
 * when the clipboard service is unavailable.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * desc   : 剪切板相关工具类
 */

public class ClipboardUtils {

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
