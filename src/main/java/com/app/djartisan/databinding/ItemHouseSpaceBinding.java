/*
 * Binds the item_house_space layout, gathering two images, two nested auto linear layouts, an
 * inner animated relative layout and three text views into one object. Inflate builds the tree and
 * calls bind. Bind looks up all eight children by ID in a fixed order and stops at the first one
 * missing. The resulting binding keeps final references to the same view instances, so later
 * changes made through its fields act directly on the displayed views.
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
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemHouseSpaceBinding implements ViewBinding {
    /**
     * Private root reached through getRoot, typed as the layout's top container so callers need no
     * cast.
     */
    private @NonNull
    final RKAnimationRelativeLayout rootView;

    public final @NonNull
    ImageView imgSetMark;

    public final @NonNull
    ImageView imgSpaceIcon;

    public final @NonNull
    AutoLinearLayout layoutDelete;

    public final @NonNull
    RKAnimationRelativeLayout rootHouseSpace;

    public final @NonNull
    AutoLinearLayout rootMarkNum;

    public final @NonNull
    TextView tvSpaceItemNumber;

    public final @NonNull
    TextView tvSpaceName;

    public final @NonNull
    TextView tvSpaceSetItemNumber;

    private ItemHouseSpaceBinding(@NonNull RKAnimationRelativeLayout rootView, @NonNull ImageView imgSetMark,
            @NonNull ImageView imgSpaceIcon, @NonNull AutoLinearLayout layoutDelete,
            @NonNull RKAnimationRelativeLayout rootHouseSpace, @NonNull AutoLinearLayout rootMarkNum,
            @NonNull TextView tvSpaceItemNumber, @NonNull TextView tvSpaceName,
            @NonNull TextView tvSpaceSetItemNumber) {
        this.rootView = rootView;
        this.imgSetMark = imgSetMark;
        this.imgSpaceIcon = imgSpaceIcon;
        this.layoutDelete = layoutDelete;
        this.rootHouseSpace = rootHouseSpace;
        this.rootMarkNum = rootMarkNum;
        this.tvSpaceItemNumber = tvSpaceItemNumber;
        this.tvSpaceName = tvSpaceName;
        this.tvSpaceSetItemNumber = tvSpaceSetItemNumber;
    }

    @Override
    @NonNull
    public RKAnimationRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHouseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for standalone use: no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHouseSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is consulted only for layout params here; attaching happens afterwards via
        // addView, so attachToParent with a null parent is not allowed.
        View root = inflater.inflate(R.layout.item_house_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHouseSpaceBinding bind(@NonNull View rootView) {
        String missingId;
        // Eight lookups share one failure exit: a null result records the field name and breaks
        // out, so the return is reached only when every view exists. For example, if
        // img_space_icon and tv_space_name are both absent, only imgSpaceIcon is reported, because
        // it is checked first.
        missingId:
        {
            ImageView imgSetMark = rootView.findViewById(R.id.img_set_mark);
            if (imgSetMark == null) {
                missingId = "imgSetMark";
                break missingId;
            }

            ImageView imgSpaceIcon = rootView.findViewById(R.id.img_space_icon);
            if (imgSpaceIcon == null) {
                missingId = "imgSpaceIcon";
                break missingId;
            }

            AutoLinearLayout layoutDelete = rootView.findViewById(R.id.layout_delete);
            if (layoutDelete == null) {
                missingId = "layoutDelete";
                break missingId;
            }

            // Because findViewById also matches rootView itself, a root whose ID is
            // root_house_space makes this field and the root the same view.
            RKAnimationRelativeLayout rootHouseSpace = rootView.findViewById(R.id.root_house_space);
            if (rootHouseSpace == null) {
                missingId = "rootHouseSpace";
                break missingId;
            }

            AutoLinearLayout rootMarkNum = rootView.findViewById(R.id.root_mark_num);
            if (rootMarkNum == null) {
                missingId = "rootMarkNum";
                break missingId;
            }

            TextView tvSpaceItemNumber = rootView.findViewById(R.id.tv_space_item_number);
            if (tvSpaceItemNumber == null) {
                missingId = "tvSpaceItemNumber";
                break missingId;
            }

            TextView tvSpaceName = rootView.findViewById(R.id.tv_space_name);
            if (tvSpaceName == null) {
                missingId = "tvSpaceName";
                break missingId;
            }

            TextView tvSpaceSetItemNumber = rootView.findViewById(R.id.tv_space_set_item_number);
            if (tvSpaceSetItemNumber == null) {
                missingId = "tvSpaceSetItemNumber";
                break missingId;
            }

            // Casting rootView here means bind accepts only an RKAnimationRelativeLayout root;
            // other types throw ClassCastException.
            return new ItemHouseSpaceBinding((RKAnimationRelativeLayout) rootView, imgSetMark,
                    imgSpaceIcon, layoutDelete, rootHouseSpace, rootMarkNum, tvSpaceItemNumber,
                    tvSpaceName, tvSpaceSetItemNumber);
        }
        // Reached only through a break, so missingId is always assigned; the NullPointerException
        // carries the first missing field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
