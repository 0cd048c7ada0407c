/*
 * Wraps Android Base64 with NO_WRAP so encoded text carries no line breaks, and passes null
 * through as null in both directions.
 */
package app.crypto;

import android.annotation.SuppressLint;
import android.util.Base64;

@SuppressLint("NewApi")
public class Base64Util {
    public static byte[] decode(String data) throws IllegalArgumentException
    {
        if (data==null) {
            return null;
        }
        return Base64.decode(data,Base64.NO_WRAP);
    }

    public static String encode(byte[] data)
    {
        if (data==null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

}
