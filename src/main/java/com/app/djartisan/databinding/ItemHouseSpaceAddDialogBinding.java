/*
 * Wraps the item_house_space_add_dialog layout, giving typed access to its inner linear layout and
 * its name text view. The inflate overloads create the view tree and delegate to bind, which
 * resolves both children by ID. Bind either returns a binding holding them with the root or throws
 * naming the first absent one.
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

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemHouseSpaceAddDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, after a cast.
     */
    private @NonNull
    final RKAnimationLinearLayout rootView;

    public final @NonNull
    RKAnimationLinearLayout layoutAddItem;

    public final @NonNull
    TextView tvAddItemName;

    private ItemHouseSpaceAddDialogBinding(@NonNull RKAnimationLinearLayout rootView,
                                           @NonNull RKAnimationLinearLayout layoutAddItem,
                                           @NonNull TextView tvAddItemName) {
        this.rootView = rootView;
        this.layoutAddItem = layoutAddItem;
        this.tvAddItemName = tvAddItemName;
    }

    @Override
    @NonNull
    public RKAnimationLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHouseSpaceAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHouseSpaceAddDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root proper layout params; it is
        // added below only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_house_space_add_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHouseSpaceAddDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in field order and the first null one breaks out with its name, so if both
        // IDs are absent the message names layoutAddItem only.
        missingId:
        {
            RKAnimationLinearLayout layoutAddItem = rootView.findViewById(R.id.layout_add_item);
            if (layoutAddItem == null) {
                missingId = "layoutAddItem";
                break missingId;
            }

            TextView tvAddItemName = rootView.findViewById(R.id.tv_add_item_name);
            if (tvAddItemName == null) {
                missingId = "tvAddItemName";
                break missingId;
            }

            // Fails with ClassCastException if the root is not an RKAnimationLinearLayout, even
            // when both children were found.
            return new ItemHouseSpaceAddDialogBinding((RKAnimationLinearLayout) rootView, layoutAddItem,
                    tvAddItemName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
