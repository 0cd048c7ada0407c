/*
 * Binds the item_house_type layout, giving typed access to its inner layout, animated image, name
 * text, selection image and one plain view. Inflate creates the tree and hands it to bind, which
 * resolves the five children by ID in declaration order. Bind fails fast with a
 * NullPointerException naming the first one it cannot find. A successful binding holds the root
 * and those children in final fields.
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
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemHouseTypeBinding implements ViewBinding {
    /**
     * The root, typed AutoLinearLayout to match the cast in bind and returned by getRoot.
     */
    private @NonNull
    final AutoLinearLayout rootView;

    public final @NonNull
    AutoLinearLayout layout;

    public final @NonNull
    RKAnimationImageView typeImg;

    public final @NonNull
    TextView typeName;

    public final @NonNull
    ImageView typeSelect;

    /**
     * Typed as plain View, so any view class with the view_mantle ID satisfies the lookup without
     * a cast.
     */
    public final @NonNull
    View viewMantle;

    private ItemHouseTypeBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoLinearLayout layout,
            @NonNull RKAnimationImageView typeImg, @NonNull TextView typeName, @NonNull ImageView typeSelect,
            @NonNull View viewMantle) {
        this.rootView = rootView;
        this.layout = layout;
        this.typeImg = typeImg;
        this.typeName = typeName;
        this.typeSelect = typeSelect;
        this.viewMantle = viewMantle;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for layout params but without attaching; when attachToParent is
        // true the explicit addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_house_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHouseTypeBinding bind(@NonNull View rootView) {
        String missingId;
        // Any null lookup assigns missingId and breaks to the throw below, so the return inside
        // this block is reached only after all five views are found.
        missingId:
        {
            // R.id.layout is a generic ID, and findViewById returns the first match including
            // rootView itself, so the root may satisfy this lookup if it carries that ID.
            AutoLinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                missingId = "layout";
                break missingId;
            }

            RKAnimationImageView typeImg = rootView.findViewById(R.id.type_img);
            if (typeImg == null) {
                missingId = "typeImg";
                break missingId;
            }

            TextView typeName = rootView.findViewById(R.id.type_name);
            if (typeName == null) {
                missingId = "typeName";
                break missingId;
            }

            ImageView typeSelect = rootView.findViewById(R.id.type_select);
            if (typeSelect == null) {
                missingId = "typeSelect";
                break missingId;
            }

            View viewMantle = rootView.findViewById(R.id.view_mantle);
            if (viewMantle == null) {
                missingId = "viewMantle";
                break missingId;
            }

            // Requires the root to be an AutoLinearLayout; a different root type raises
            // ClassCastException at this cast.
            return new ItemHouseTypeBinding((AutoLinearLayout) rootView, layout, typeImg, typeName,
                    typeSelect, viewMantle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
