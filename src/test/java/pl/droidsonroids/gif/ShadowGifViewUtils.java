// Part of the test host, like Robolectric itself: the JVM has no native gif library, so GifImageView and its kin get plain ImageView behaviour.
package pl.droidsonroids.gif;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    /**
     * Loads nothing; false tells the caller no gif was set from this resource.
     */
    @Implementation
    protected static boolean setResource(ImageView view, boolean background, int resId) {
        return false;
    }

    /**
     * Same for a Uri: nothing is read from it.
     */
    @Implementation
    protected static boolean setGifImageUri(ImageView view, Uri uri) {
        return false;
    }
}
