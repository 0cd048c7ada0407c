package com.ralneno;

import android.app.Activity;

import com.ralneno.bean.ImageAttr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The picker's shared settings and the images chosen so far, keyed by url in the order picked. */
public final class ImageSelection {
    public static int maxCount = 9;
    public static boolean showCamera = true;
    public static boolean showVideo;
    public static boolean multiSelect = true;
    public static boolean isCrop;
    public static boolean pendingUpload;
    public static int selectMode;
    public static Activity activity;
    public static final Map<String, ImageAttr> selectedImages = new LinkedHashMap<>();

    private ImageSelection() {
    }

    public static List<ImageAttr> getSelectedList() {
        // A new list in pick order, so changing it leaves selectedImages as it is; the ImageAttr
        // objects are shared.
        return new ArrayList<>(selectedImages.values());
    }

    /** Toggles url's image; false when it would pass maxCount (or a second one without multiSelect). */
    public static boolean toggle(ImageAttr image) {
        // Removing first makes a second toggle of the same url unselect it, and an unselect is
        // never refused by maxCount.
        if (selectedImages.remove(image.url) != null) return true;
        // Without multiSelect a new pick replaces the earlier one rather than being refused.
        if (!multiSelect && !selectedImages.isEmpty()) selectedImages.clear();
        // With maxCount 9 and nine chosen, a tenth is refused; a maxCount of 0 or less refuses
        // every pick.
        if (selectedImages.size() >= maxCount) return false;
        selectedImages.put(image.url, image);
        return true;
    }

    public static void clear() {
        selectedImages.clear();
        // Drops the static reference to the screen along with the picks.
        activity = null;
    }
}
