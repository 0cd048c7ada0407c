package app.util;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/** Puts a saved image file into the system gallery. */
public final class GalleryUtil {
    private GalleryUtil() {
    }

    /** Inserts the image into the media store; false when the file cannot be read. */
    public static boolean addToGallery(Context context, String path) {
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), path,
                    new File(path).getName(), null) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean saveToGallery(Context context, String path) {
        return addToGallery(context, path);
    }

    public static boolean insertImage(Context context, String path) {
        return addToGallery(context, path);
    }

    public static boolean scanFile(Context context, String path) {
        return addToGallery(context, path);
    }
}
