/*
 * Opens the image viewer activity for a list of image URLs or prepared ImageAttr entries. Each
 * overload fills in defaults (no source view, position 0, type 0) and delegates until
 * launchImagesActivity packs the list, position, type and what value into Intent extras and starts
 * the activity with no transition animation.
 */
package com.soltatro.framework.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePreviewLauncher {
    public static void previewUrls(@NonNull Activity activity, @NonNull String... urls) {
        previewUrls(activity, null, urls);
    }

    public static void previewUrlList(@NonNull Activity activity, @NonNull List<String> urls, int position) {
        previewUrlList(activity, urls, position, 0);
    }

    public static void previewUrls(@NonNull Activity activity, View view, @NonNull String... urls) {
        previewUrlList(activity, Arrays.asList(urls), view,0, 0);
    }

    public static void previewUrlList(@NonNull Activity activity, @NonNull List<String> images, int position, int type) {
        previewUrlList(activity, images, null,position, type);
    }

    public static void previewUrlList(@NonNull Activity activity, @NonNull List<String> images, View view, int position) {
        previewUrlList(activity, images, view, position, 0);
    }

    /**
     * Builds one ImageAttr per URL in list order; when a source view is given, every entry gets
     * that same view's size and on-screen position, otherwise those fields keep their defaults.
     */
    public static void previewUrlList(@NonNull Activity activity, @NonNull List<String> images, View view, int position, int type) {
        List<ImageAttr> imageAttrs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageAttr imageAttr = new ImageAttr();
            imageAttr.url = images.get(i);
            if(view!=null) {
                imageAttr.width = view.getWidth();
                imageAttr.height = view.getHeight();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                imageAttr.left = location[0];
                imageAttr.top = location[1];
            }
            imageAttrs.add(imageAttr);
        }
        previewImages(activity, imageAttrs, position, type);
    }

    public static void previewImages(@NonNull Activity activity, @NonNull List<ImageAttr> attrs, int position) {
        previewImages(activity, attrs, position, 0);
    }

    /**
     * Every preview launched through these overloads passes 700707 as the what value.
     */
    public static void previewImages(@NonNull Activity activity, @NonNull List<ImageAttr> imageAttrs, int position, int type) {
        launchImagesActivity(activity, imageAttrs, position, type, 700707);
    }

    public static void launchImagesActivity(
            @NonNull Activity activity, @NonNull List<ImageAttr> imageAttr, int position, int type, int what) {
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so callers of previewImages or launchImagesActivity
        // must pass a serializable list such as ArrayList or the cast throws ClassCastException;
        // lists built in previewUrlList already are one.
        bundle.putSerializable("image_attr", (Serializable) imageAttr);
        bundle.putInt("cur_position", position);
        bundle.putInt("type", type);
        bundle.putInt("what", what);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
