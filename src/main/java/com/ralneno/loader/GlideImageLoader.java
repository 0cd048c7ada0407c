/*
 * Static helpers that build one Glide request per call. request() loads the address and, when a
 * placeholder resource is given, uses it for both the loading and the error state. Each public
 * method first drops the load if the context is null or a destroyed Activity.
 * loadImageWithPlaceholder and displayImage make the same call as loadImage with a placeholder.
 */
package com.ralneno.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Loads an image address (url or local path) into an ImageView through Glide. */
public final class GlideImageLoader {
    private GlideImageLoader() {
    }

    private static boolean gone(Context context) {
        // Glide.with throws for a destroyed Activity, so such loads are skipped silently; other
        // non-null contexts always load.
        return context == null || context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private static RequestBuilder<Drawable> request(Context context, String url, int placeholder) {
        RequestBuilder<Drawable> rb = Glide.with(context).load(url);
        // 0 means no placeholder; otherwise the same resource shows while loading and after a
        // failure.
        return placeholder == 0 ? rb : rb.placeholder(placeholder).error(placeholder);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        if (gone(context)) return;
        request(context, url, placeholder).into(view);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    /** Loads the image and hides hideView (a progress view) once it has loaded or failed. */
    public static void loadImageWithHideViewAndPlaceholder(Context context, View hideView, String url, ImageView view, int placeholder) {
        if (gone(context)) return;
        request(context, url, placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (hideView != null) hideView.setVisibility(View.GONE);
                // Returning false lets Glide still put the error drawable into the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (hideView != null) hideView.setVisibility(View.GONE);
                // False here too, so Glide sets the loaded drawable itself and the listener only
                // hides the other view.
                return false;
            }
        }).into(view);
    }
}
