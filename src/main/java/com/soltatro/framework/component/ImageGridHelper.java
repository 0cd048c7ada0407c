/*
 * Fills a ViewGroup with square CENTER_CROP thumbnails, one per url. Tapping one opens a preview
 * of the whole list at that thumbnail's index. File lists are turned into urls through
 * ImageLoadUtils and take the same path. Sizes go through AutoUtils.getPercentWidthSize, so they
 * scale with screen width.
 */
package com.soltatro.framework.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltatro.framework.network.bean.common.FileBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoadUtils;

/**
 * Fills a layout (usually an RKFlowLayout) with square thumbnails of images; tapping one opens the
 * big-image viewer on it. Sizes are in design pixels.
 */
public final class ImageGridHelper {
    /**
     * Side length in design pixels used when the caller gives none.
     */
    private static final int DEFAULT_SIZE = 200;

    private ImageGridHelper() {
    }

    public static void showImages(ViewGroup layout, List<String> urls) {
        showImagesWithSize(layout, urls, DEFAULT_SIZE);
    }

    public static void showFileImages(ViewGroup layout, List<FileBean> files) {
        showFileImagesWithSize(layout, files, DEFAULT_SIZE);
    }

    public static void showFileImagesWithSize(ViewGroup layout, List<FileBean> files, int size) {
        List<String> urls = new ArrayList<>();
        if (files != null) {
            for (FileBean file : files) {
                urls.add(ImageLoadUtils.getImageUrl(file));
            }
        }
        showImagesWithSize(layout, urls, size);
    }

    public static void showImagesWithSize(ViewGroup layout, List<String> urls, int size) {
        // Clearing first lets repeated calls replace the grid, and a null list leaves the layout
        // empty.
        layout.removeAllViews();
        if (urls == null) {
            return;
        }
        int side = AutoUtils.getPercentWidthSize(size);
        // An 8-pixel gap sits to the right of and below each thumbnail, with none on the left or
        // top.
        int margin = AutoUtils.getPercentWidthSize(8);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(layout.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(side, side);
            params.setMargins(0, 0, margin, margin);
            image.setLayoutParams(params);
            ImageLoadUtils.loadImage(image, urls.get(i));
            // A per-iteration copy of i for the lambda. The full url list goes to the viewer so it
            // can page from this position.
            int position = i;
            image.setOnClickListener(v -> {
                Activity activity = findActivity(v.getContext());
                if (activity != null) {
                    ImagePreviewLauncher.previewUrlList(activity, urls, v, position);
                }
            });
            layout.addView(image);
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the ContextWrapper chain until it finds an Activity. If there is none, the result
        // is null and the tap does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
