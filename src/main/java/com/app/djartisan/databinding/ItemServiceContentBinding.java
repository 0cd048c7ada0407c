/*
 * Binds the item_service_content layout, keeping its root, two text views and an
 * RKAnimationLinearLayout container. inflate creates the view tree and passes its root to bind,
 * which resolves the three child ids in a fixed order. bind returns a binding only when all three
 * are present and otherwise throws, naming the first field whose view was not found. The final
 * fields are assigned once in the private constructor.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 *  服务内容
 */
public final class ItemServiceContentBinding implements ViewBinding {

    /**
     * The top-level view returned by getRoot, typed as AutoLinearLayout to match the cast in bind.
     */
    @NonNull
    private final AutoLinearLayout rootView;

     //服务名字 表
    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemNotContent;

    @NonNull
    public final RKAnimationLinearLayout layout;

    /**
     * Only bind calls this, and only with non-null views.
     */
    private ItemServiceContentBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView itemName, @NonNull TextView itemNotContent, @NonNull RKAnimationLinearLayout layout) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemNotContent = itemNotContent;
        this.layout = layout;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below does it when asked, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_service_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceContentBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // Lookups run in the order itemName, itemNotContent, layout; if item_name and
        // item_not_content exist but R.id.layout does not, the exception names layout.
        missingId: {
            missing = "itemName";
            TextView itemName = rootView.findViewById(R.id.item_name);
            if (itemName == null) {
                break missingId;
            }

            missing = "itemNotContent";
            TextView itemNotContent = rootView.findViewById(R.id.item_not_content);
            if (itemNotContent == null) {
                break missingId;
            }

            missing = "layout";
            RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            // Reached only when all three views were found; a root of another class fails at this
            // cast with ClassCastException.
            return new ItemServiceContentBinding((AutoLinearLayout) rootView, itemName, itemNotContent,
                    layout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
