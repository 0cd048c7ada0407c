/*
 * Binds the item_need_collect_title_two layout, holding its root, a title container and a single
 * title text view. inflate builds the tree and calls bind, which needs both child ids and throws
 * naming the first one it does not find. The final references stay fixed once created.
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

public final class ItemNeedCollectTitleTwoBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoLinearLayout rootTitle;

    @NonNull
    public final TextView tvTipTitle;

    /**
     * Private and reached only through bind, so both children are already known to be non-null.
     */
    private ItemNeedCollectTitleTwoBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoLinearLayout rootTitle, @NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.rootTitle = rootTitle;
        this.tvTipTitle = tvTipTitle;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeedCollectTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeedCollectTitleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the later addView attaches the root and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_need_collect_title_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeedCollectTitleTwoBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // If root_title is missing, the search stops at once and tv_tip_title is not looked up, so
        // the message names rootTitle.
        missingId: {
            missing = "rootTitle";
            AutoLinearLayout rootTitle = rootView.findViewById(R.id.root_title);
            if (rootTitle == null) {
                break missingId;
            }

            missing = "tvTipTitle";
            TextView tvTipTitle = rootView.findViewById(R.id.tv_tip_title);
            if (tvTipTitle == null) {
                break missingId;
            }

            // Runs only when both lookups succeeded; the root must be an AutoLinearLayout or the
            // cast fails.
            return new ItemNeedCollectTitleTwoBinding((AutoLinearLayout) rootView, rootTitle,
                    tvTipTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
