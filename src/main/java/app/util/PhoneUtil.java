package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Phone numbers: opening the dialer with a number, and showing numbers grouped or masked. */
public final class PhoneUtil {
    private PhoneUtil() {
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void dial(Activity activity, String phone) {
        // A null number becomes a bare "tel:", so the dialer still opens, only with no number
        // filled in.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // a device without a dialer
        }
    }

    /**
     * call, callPhone and dialPhone all only open the dialer through dial; none of them places the
     * call.
     */
    public static void call(Activity activity, String phone) {
        dial(activity, phone);
    }

    public static void callPhone(Activity activity, String phone) {
        dial(activity, phone);
    }

    public static void dialPhone(Activity activity, String phone) {
        dial(activity, phone);
    }

    /** An 11-digit mobile number as 3-4-4 groups joined by the separator; other text unchanged. */
    public static String formatNumber(String phone, String separator) {
        // Only the length is checked, not that the characters are digits; null and any other
        // length come back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // "13812345678" with "-" gives "138-1234-5678".
        return phone.substring(0, 3) + separator + phone.substring(3, 7) + separator + phone.substring(7);
    }

    public static String formatPhone(String phone) {
        return formatNumber(phone, " ");
    }

    public static String formatMobile(String phone) {
        return formatNumber(phone, " ");
    }

    /** Hides the middle four digits of an 11-digit number: 138****5678. */
    public static String maskPhone(String phone) {
        // Empty text is returned as is, the same as null or a wrong length.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        // Characters 3 to 6 are replaced whatever they are, since only the length was checked.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
