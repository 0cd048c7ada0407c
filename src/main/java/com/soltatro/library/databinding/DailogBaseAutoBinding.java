/*
 * Gives typed access to the dailog_base_auto layout: its top-level AutoLinearLayout and four
 * required AutoLinearLayout children, each looked up once by bind. Both inflate methods build the
 * tree and delegate to bind. bind throws on the first missing id, in the order bottom, content,
 * title, root.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DailogBaseAutoBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoLinearLayout layoutBottom;

    @NonNull
    public final AutoLinearLayout layoutContent;

    @NonNull
    public final AutoLinearLayout layoutTitle;

    /**
     * Found under R.id.root and kept apart from rootView. findViewById also matches the view it is
     * called on, so if the top-level element itself carries that id, this field and getRoot return
     * the same object.
     */
    @NonNull
    public final AutoLinearLayout root;

    private DailogBaseAutoBinding(@NonNull AutoLinearLayout rootView,
                                  @NonNull AutoLinearLayout layoutBottom,
                                  @NonNull AutoLinearLayout layoutContent,
                                  @NonNull AutoLinearLayout layoutTitle, @NonNull AutoLinearLayout root) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutTitle = layoutTitle;
        this.root = root;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogBaseAutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here the parameter root is the parent container and has nothing to do with the root field;
     * it only supplies layout params unless attachToRoot requests addView.
     */
    @NonNull
    public static DailogBaseAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dailog_base_auto, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DailogBaseAutoBinding bind(@NonNull View rootView) {
        String missingId;
        // All four fields share one type, so only the lookup order and the constructor argument
        // order keep each view in its proper field.
        AutoLinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
        if (layoutBottom == null) {
            missingId = "layoutBottom";
        } else {
            AutoLinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                missingId = "layoutContent";
            } else {
                AutoLinearLayout layoutTitle = rootView.findViewById(R.id.layout_title);
                if (layoutTitle == null) {
                    missingId = "layoutTitle";
                } else {
                    AutoLinearLayout root = rootView.findViewById(R.id.root);
                    if (root == null) {
                        missingId = "root";
                    } else {
                        // The cast of rootView is not checked in advance; a top-level view of
                        // another class raises ClassCastException here, after all four lookups
                        // have passed.
                        return new DailogBaseAutoBinding((AutoLinearLayout) rootView, layoutBottom, layoutContent,
                                layoutTitle, root);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
