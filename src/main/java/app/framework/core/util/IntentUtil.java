package app.framework.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    /** Whether some installed app opens this content. */
    public static boolean canHandle(Context context, Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
