/*
 * Static pass-throughs to Glide: cache-directory lookup, singleton access, test-only init and
 * tear-down, and request managers for each kind of host. The request-manager methods cast the
 * RequestManager that Glide.with returns to GlideRequests. The cast succeeds only when Glide is
 * set up to create that subclass; otherwise it throws ClassCastException.
 */
package com.soltatro.framework.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {


    /**
     * The private constructor keeps the class static-only.
     */
    private GlideHelper() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // May return null, as the annotation marks, so callers must check before using the
        // directory.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Nullable
    public static File getDefaultPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequests getContextRequestManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint({"VisibleForTests"})
    @Deprecated
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        // Installs the given instance as Glide's singleton; tearDownGlide clears it again.
        Glide.init(glide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void initGlideWithBuilder(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDownGlide() {
        // Clears the singleton, so the next Glide.get builds a fresh one.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests getActivityRequestManager(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests getFragmentActivityRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests getFragmentRequestManager(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getFragmentRequestManager(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getViewRequestManager(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }



}
