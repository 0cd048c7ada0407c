package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** True when every permission is granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // An empty array passes: the loop never runs and the method returns true.
        for (String permission : permissions) {
            // Stops at the first permission not granted; later entries are not checked.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when some permission is still missing and has to be asked for. */
    public static boolean needRequestPermissions(Context context, String[] permissions) {
        // The exact negation of checkPermissions, so an empty array never needs a request.
        return !checkPermissions(context, permissions);
    }

    /** As its caller reads it: true while a permission is still missing. */
    public static boolean hasPermission(Context context, String[] permissions) {
        return needRequestPermissions(context, permissions);
    }
}
