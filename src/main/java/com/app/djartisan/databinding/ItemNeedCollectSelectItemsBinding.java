/*
 * Binds the item_need_collect_select_items layout: a checkbox image, an item container and a name
 * text under an AutoLinearLayout root. inflate produces the view tree and calls bind, which needs
 * all three child ids to be present and throws on the first one that is missing. A binding keeps
 * the same final references for its lifetime.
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
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemNeedCollectSelectItemsBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView imgCheckbox;

    @NonNull
    public final AutoLinearLayout layoutSelectItem;

    @NonNull
    public final TextView tvSelectItemName;

    /**
     * Called only from bind, once all three views are known to be non-null.
     */
    private ItemNeedCollectSelectItemsBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView imgCheckbox, @NonNull AutoLinearLayout layoutSelectItem, @NonNull TextView tvSelectItemName) {
        this.rootView = rootView;
        this.imgCheckbox = imgCheckbox;
        this.layoutSelectItem = layoutSelectItem;
        this.tvSelectItemName = tvSelectItemName;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeedCollectSelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeedCollectSelectItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the attachToParent flag is honoured by the addView
        // call instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_need_collect_select_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeedCollectSelectItemsBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // missing is set before each findViewById, so a break leaves it naming the view just
        // looked up; if only tv_select_item_name is absent, the message ends with
        // tvSelectItemName.
        missingId: {
            missing = "imgCheckbox";
            ImageView imgCheckbox = rootView.findViewById(R.id.img_checkbox);
            if (imgCheckbox == null) {
                break missingId;
            }

            missing = "layoutSelectItem";
            AutoLinearLayout layoutSelectItem = rootView.findViewById(R.id.layout_select_item);
            if (layoutSelectItem == null) {
                break missingId;
            }

            missing = "tvSelectItemName";
            TextView tvSelectItemName = rootView.findViewById(R.id.tv_select_item_name);
            if (tvSelectItemName == null) {
                break missingId;
            }

            // Runs only when all three lookups succeeded; the cast assumes the root itself is an
            // AutoLinearLayout.
            return new ItemNeedCollectSelectItemsBinding((AutoLinearLayout) rootView, imgCheckbox,
                    layoutSelectItem, tvSelectItemName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
