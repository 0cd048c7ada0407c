/*
 * Wraps an inflated item layout in an object holding direct references to its
 * RKAnimationRelativeLayout root and four children: a button, an image, a text view and an inner
 * linear layout. Both inflate overloads pass the new tree to bind. bind finds each child by ID and
 * builds the instance only when all four are present.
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
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemUserFunctionViewBinding implements ViewBinding {

    @NonNull
    private final RKAnimationRelativeLayout rootView;

    @NonNull
    public final RKAnimationButton butAngleMark;

    @NonNull
    public final ImageView imgFunctionIcon;

    @NonNull
    public final AutoLinearLayout rootAll;

    @NonNull
    public final TextView tvFunctionName;

    /**
     * Private, so each instance comes through bind, which has already null-checked every argument.
     */
    private ItemUserFunctionViewBinding(@NonNull RKAnimationRelativeLayout rootView,
            @NonNull RKAnimationButton butAngleMark, @NonNull ImageView imgFunctionIcon,
            @NonNull AutoLinearLayout rootAll, @NonNull TextView tvFunctionName) {
        this.rootView = rootView;
        this.butAngleMark = butAngleMark;
        this.imgFunctionIcon = imgFunctionIcon;
        this.rootAll = rootAll;
        this.tvFunctionName = tvFunctionName;
    }

    @Override
    @NonNull
    public RKAnimationRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root, while false
        // keeps it detached here. When attachToParent is true, the root is added explicitly, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_function_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFunctionViewBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Any break leaves this block with missingId naming the view just looked up, so control
        // falls to the throw. For example, a tree without img_function_icon gives "Missing
        // required view with ID: imgFunctionIcon". Lookups run in field order, so if several views
        // are missing, only the first is reported.
        missingId: {
            missingId = "butAngleMark";
            RKAnimationButton butAngleMark = rootView.findViewById(R.id.but_angleMark);
            if (butAngleMark == null) {
                break missingId;
            }

            missingId = "imgFunctionIcon";
            ImageView imgFunctionIcon = rootView.findViewById(R.id.img_function_icon);
            if (imgFunctionIcon == null) {
                break missingId;
            }

            missingId = "rootAll";
            AutoLinearLayout rootAll = rootView.findViewById(R.id.root_all);
            if (rootAll == null) {
                break missingId;
            }

            missingId = "tvFunctionName";
            TextView tvFunctionName = rootView.findViewById(R.id.tv_function_name);
            if (tvFunctionName == null) {
                break missingId;
            }

            // The cast requires rootView itself to be an RKAnimationRelativeLayout; otherwise this
            // throws ClassCastException even when all four children were found.
            return new ItemUserFunctionViewBinding((RKAnimationRelativeLayout) rootView, butAngleMark,
                    imgFunctionIcon, rootAll, tvFunctionName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
