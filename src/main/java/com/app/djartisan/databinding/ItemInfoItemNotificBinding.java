/*
 * Binds the item_info_item_notific layout, collecting a selection image, an inner auto linear
 * layout, an inner animated linear layout and a title text view. Inflate creates the tree and
 * calls bind. Bind resolves the four children by ID and throws on the first one missing. The
 * binding keeps the root and those four views in final fields for its whole lifetime.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemInfoItemNotificBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the supplied view to this type.
     */
    private @NonNull
    final RKAnimationLinearLayout rootView;

    public final @NonNull
    ImageView imgSelect;

    public final @NonNull
    AutoLinearLayout layoutInfoItems;

    /**
     * Declared with the same type as the root; because findViewById also checks rootView itself,
     * this may be the root view when the root carries root_info_item.
     */
    public final @NonNull
    RKAnimationLinearLayout rootInfoItem;

    public final @NonNull
    TextView tvInfoTitle;

    private ItemInfoItemNotificBinding(@NonNull RKAnimationLinearLayout rootView,
            @NonNull ImageView imgSelect, @NonNull AutoLinearLayout layoutInfoItems,
            @NonNull RKAnimationLinearLayout rootInfoItem, @NonNull TextView tvInfoTitle) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.layoutInfoItems = layoutInfoItems;
        this.rootInfoItem = rootInfoItem;
        this.tvInfoTitle = tvInfoTitle;
    }

    @Override
    @NonNull
    public RKAnimationLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoItemNotificBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoItemNotificBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates for layout params only; attaching is done below and requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_info_item_notific, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoItemNotificBinding bind(@NonNull View rootView) {
        String missingId;
        // A null lookup stores its field name and breaks out, so only the first missing view is
        // reported; if img_select is absent the message names imgSelect regardless of the others.
        missingId:
        {
            ImageView imgSelect = rootView.findViewById(R.id.img_select);
            if (imgSelect == null) {
                missingId = "imgSelect";
                break missingId;
            }

            AutoLinearLayout layoutInfoItems = rootView.findViewById(R.id.layout_info_items);
            if (layoutInfoItems == null) {
                missingId = "layoutInfoItems";
                break missingId;
            }

            RKAnimationLinearLayout rootInfoItem = rootView.findViewById(R.id.root_info_item);
            if (rootInfoItem == null) {
                missingId = "rootInfoItem";
                break missingId;
            }

            TextView tvInfoTitle = rootView.findViewById(R.id.tv_info_title);
            if (tvInfoTitle == null) {
                missingId = "tvInfoTitle";
                break missingId;
            }

            // The root must be an RKAnimationLinearLayout, or this cast fails with
            // ClassCastException.
            return new ItemInfoItemNotificBinding((RKAnimationLinearLayout) rootView, imgSelect,
                    layoutInfoItems, rootInfoItem, tvInfoTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
