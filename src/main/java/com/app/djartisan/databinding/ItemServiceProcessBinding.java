/*
 * Binds the item_service_process layout, holding its root plus four child views: two text views, a
 * container and an RKAnimationButton. inflate builds the tree and hands it to bind, which checks
 * the four ids in order. It returns a populated binding only when every id is found and otherwise
 * throws with the name of the first missing field. Every reference is final and fixed once the
 * binding exists.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 功能描述：对应 item_service_process
 */
public final class ItemServiceProcessBinding implements ViewBinding {

    /**
     * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
     * method.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final TextView itemDo;

    @NonNull
    public final AutoLinearLayout itemLayout;

    @NonNull
    public final RKAnimationButton itemNumber;

    //标识 自己的名字
    @NonNull
    public final TextView itemTitle;

    /**
     * Constructed only from bind, whose null checks guarantee that every argument is present.
     */
    private ItemServiceProcessBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView itemDo, @NonNull AutoLinearLayout itemLayout, @NonNull RKAnimationButton itemNumber, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemDo = itemDo;
        this.itemLayout = itemLayout;
        this.itemNumber = itemNumber;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left to addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_service_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceProcessBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // missing is updated before each lookup, so a break names the view that was not found;
        // with item_number absent the message ends with itemNumber, and item_title is not looked
        // up.
        missingId: {
            missing = "itemDo";
            TextView itemDo = rootView.findViewById(R.id.item_do);
            if (itemDo == null) {
                break missingId;
            }

            missing = "itemLayout";
            AutoLinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
            if (itemLayout == null) {
                break missingId;
            }

            missing = "itemNumber";
            RKAnimationButton itemNumber = rootView.findViewById(R.id.item_number);
            if (itemNumber == null) {
                break missingId;
            }

            missing = "itemTitle";
            TextView itemTitle = rootView.findViewById(R.id.item_title);
            if (itemTitle == null) {
                break missingId;
            }

            // Runs only after all four lookups succeeded; the cast assumes the inflated root is an
            // AutoLinearLayout.
            return new ItemServiceProcessBinding((AutoLinearLayout) rootView, itemDo, itemLayout,
                    itemNumber, itemTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
