/*
 * Binds the dialog_subject_choice_item_explain layout. inflate builds the tree and passes the root
 * to bind, which finds five child views by ID, among them an AutoRelativeLayout and an
 * AutoRecyclerView, and stores them with the root in an immutable holder. The first lookup that
 * returns null ends bind with a NullPointerException naming that view.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogSubjectChoiceItemExplainBinding implements ViewBinding {
    /**
     * The outer root, returned by getRoot; it is a different object from the rootLayout field
     * below.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final AutoLinearLayout layoutImg;

    @NonNull
    public final AutoLinearLayout layoutSlideTips;

    /**
     * A descendant looked up by R.id.root_layout, not the view getRoot returns.
     */
    @NonNull
    public final AutoRelativeLayout rootLayout;

    @NonNull
    public final AutoRecyclerView rvData;

    /**
     * Private; bind is the only caller, so every field is non-null.
     */
    private DialogSubjectChoiceItemExplainBinding(@NonNull AutoLinearLayout rootView,
            @NonNull ImageView imgClose, @NonNull AutoLinearLayout layoutImg,
            @NonNull AutoLinearLayout layoutSlideTips, @NonNull AutoRelativeLayout rootLayout,
            @NonNull AutoRecyclerView rvData) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.layoutImg = layoutImg;
        this.layoutSlideTips = layoutSlideTips;
        this.rootLayout = rootLayout;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubjectChoiceItemExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubjectChoiceItemExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's LayoutParams; adding to it is done separately.
        View root = inflater.inflate(R.layout.dialog_subject_choice_item_explain, parent, false);
        // A null parent with a true flag fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubjectChoiceItemExplainBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run in field order and stop at the first null; missingId then holds that view's
        // name for the message.
        missingId: {
            missingId = "imgClose";
            ImageView imgClose = rootView.findViewById(R.id.img_close);
            if (imgClose == null) {
                break missingId;
            }

            missingId = "layoutImg";
            AutoLinearLayout layoutImg = rootView.findViewById(R.id.layout_img);
            if (layoutImg == null) {
                break missingId;
            }

            missingId = "layoutSlideTips";
            AutoLinearLayout layoutSlideTips = rootView.findViewById(R.id.layout_slide_tips);
            if (layoutSlideTips == null) {
                break missingId;
            }

            // Reported as "rootLayout" when R.id.root_layout is missing, even though the root view
            // itself is present.
            missingId = "rootLayout";
            AutoRelativeLayout rootLayout = rootView.findViewById(R.id.root_layout);
            if (rootLayout == null) {
                break missingId;
            }

            missingId = "rvData";
            AutoRecyclerView rvData = rootView.findViewById(R.id.rv_data);
            if (rvData == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an AutoLinearLayout.
            return new DialogSubjectChoiceItemExplainBinding((AutoLinearLayout) rootView, imgClose,
                    layoutImg, layoutSlideTips, rootLayout, rvData);
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
