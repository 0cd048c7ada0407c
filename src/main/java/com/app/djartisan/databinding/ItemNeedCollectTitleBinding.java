/*
 * Binds the item_need_collect_title layout, holding its root, a title container and two text views
 * for a tip title and tip info. inflate builds the tree and hands it to bind, which resolves the
 * three ids in order and throws naming the first one it cannot find. References are final and set
 * once.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemNeedCollectTitleBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoLinearLayout rootTitle;

    @NonNull
    public final TextView tvTipInfo;

    @NonNull
    public final TextView tvTipTitle;

    /**
     * Private, so bind is the only way to create an instance, and it passes only non-null views.
     */
    private ItemNeedCollectTitleBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoLinearLayout rootTitle, @NonNull TextView tvTipInfo, @NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.rootTitle = rootTitle;
        this.tvTipInfo = tvTipInfo;
        this.tvTipTitle = tvTipTitle;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeedCollectTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeedCollectTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can derive layout params; attaching happens
        // through addView below, and only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.item_need_collect_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeedCollectTitleBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // The order is rootTitle, tvTipInfo, tvTipTitle; if root_title exists but tv_tip_info does
        // not, the exception names tvTipInfo and tv_tip_title is never looked up.
        missingId: {
            missing = "rootTitle";
            AutoLinearLayout rootTitle = rootView.findViewById(R.id.root_title);
            if (rootTitle == null) {
                break missingId;
            }

            missing = "tvTipInfo";
            TextView tvTipInfo = rootView.findViewById(R.id.tv_tip_info);
            if (tvTipInfo == null) {
                break missingId;
            }

            missing = "tvTipTitle";
            TextView tvTipTitle = rootView.findViewById(R.id.tv_tip_title);
            if (tvTipTitle == null) {
                break missingId;
            }

            // Reached only when all three views were found; a root that is not an AutoLinearLayout
            // fails at this cast.
            return new ItemNeedCollectTitleBinding((AutoLinearLayout) rootView, rootTitle, tvTipInfo,
                    tvTipTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
