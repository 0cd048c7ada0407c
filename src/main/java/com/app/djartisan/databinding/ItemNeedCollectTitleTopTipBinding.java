/*
 * Binds the item_need_collect_title_top_tip layout, holding its root, a title container and one
 * description text view. inflate creates the tree and bind resolves the two child ids, returning a
 * binding only when both exist and otherwise throwing with the missing field name. Its final
 * fields never change after construction.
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

public final class ItemNeedCollectTitleTopTipBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoLinearLayout rootTitle;

    @NonNull
    public final TextView showTipDesc;

    /**
     * Only bind calls this, after confirming that both child views exist.
     */
    private ItemNeedCollectTitleTopTipBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoLinearLayout rootTitle, @NonNull TextView showTipDesc) {
        this.rootView = rootView;
        this.rootTitle = rootTitle;
        this.showTipDesc = showTipDesc;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeedCollectTitleTopTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeedCollectTitleTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching is done by addView below, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_need_collect_title_top_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeedCollectTitleTopTipBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // missing tracks which lookup is running, so a break leaves it naming that field; with
        // show_tip_desc absent the message ends with showTipDesc.
        missingId: {
            missing = "rootTitle";
            AutoLinearLayout rootTitle = rootView.findViewById(R.id.root_title);
            if (rootTitle == null) {
                break missingId;
            }

            missing = "showTipDesc";
            TextView showTipDesc = rootView.findViewById(R.id.show_tip_desc);
            if (showTipDesc == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires the root to be an
            // AutoLinearLayout.
            return new ItemNeedCollectTitleTopTipBinding((AutoLinearLayout) rootView, rootTitle,
                    showTipDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
