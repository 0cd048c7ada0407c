/*
 * Binds the item_need_collect_select layout, holding its root plus five child views, among them a
 * recycler view for the selectable entries. inflate creates the tree and defers to bind, which
 * checks each required id in turn and either returns a fully populated binding or throws naming
 * the missing field. The references are final and fixed at construction.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ItemNeedCollectSelectBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton butTagMust;

    @NonNull
    public final ImageView imgExplain;

    @NonNull
    public final AutoLinearLayout rootSelect;

    @NonNull
    public final AutoRecyclerView rvSelectItems;

    @NonNull
    public final TextView tvNameSubject;

    /**
     * Reached only through bind, after every argument has been checked for null.
     */
    private ItemNeedCollectSelectBinding(@NonNull AutoLinearLayout rootView, @NonNull RKAnimationButton butTagMust, @NonNull ImageView imgExplain, @NonNull AutoLinearLayout rootSelect, @NonNull AutoRecyclerView rvSelectItems, @NonNull TextView tvNameSubject) {
        this.rootView = rootView;
        this.butTagMust = butTagMust;
        this.imgExplain = imgExplain;
        this.rootSelect = rootSelect;
        this.rvSelectItems = rvSelectItems;
        this.tvNameSubject = tvNameSubject;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeedCollectSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the inflated root carries no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeedCollectSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; it is added to parent only by the explicit
        // addView below, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_need_collect_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeedCollectSelectBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // Lookups run in the order butTagMust, imgExplain, rootSelect, rvSelectItems,
        // tvNameSubject, and the first null stops the search; with img_explain absent, for
        // example, missing still holds imgExplain when the throw runs.
        missingId: {
            missing = "butTagMust";
            RKAnimationButton butTagMust = rootView.findViewById(R.id.but_tag_must);
            if (butTagMust == null) {
                break missingId;
            }

            missing = "imgExplain";
            ImageView imgExplain = rootView.findViewById(R.id.img_explain);
            if (imgExplain == null) {
                break missingId;
            }

            missing = "rootSelect";
            AutoLinearLayout rootSelect = rootView.findViewById(R.id.root_select);
            if (rootSelect == null) {
                break missingId;
            }

            missing = "rvSelectItems";
            AutoRecyclerView rvSelectItems = rootView.findViewById(R.id.rv_select_items);
            if (rvSelectItems == null) {
                break missingId;
            }

            missing = "tvNameSubject";
            TextView tvNameSubject = rootView.findViewById(R.id.tv_name_subject);
            if (tvNameSubject == null) {
                break missingId;
            }

            // The root is cast to AutoLinearLayout, so binding a view of another class fails here
            // with ClassCastException even when all children were found.
            return new ItemNeedCollectSelectBinding((AutoLinearLayout) rootView, butTagMust, imgExplain,
                    rootSelect, rvSelectItems, tvNameSubject);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
