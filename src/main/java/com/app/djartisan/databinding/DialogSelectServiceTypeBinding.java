/*
 * Binds the dialog_select_service_type layout. inflate builds the view tree and hands its root to
 * bind, which finds six child views by ID and keeps them with the root in an immutable holder. The
 * six fields have the same names, types and IDs as the first six of
 * DialogNormalArtisanSelectServiceBinding, so code that uses only those fields reads the same with
 * either class. A missing view stops bind with a NullPointerException that names the view.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogSelectServiceTypeBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton confirm;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final RKAnimationButton need;

    @NonNull
    public final RKAnimationButton needNot;

    @NonNull
    public final AutoLinearLayout okLayout;

    @NonNull
    public final AutoFrameLayout titleLayout;

    /**
     * Private; bind is the only caller, so no field can be null.
     */
    private DialogSelectServiceTypeBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton confirm, @NonNull ImageView hint, @NonNull RKAnimationButton need,
            @NonNull RKAnimationButton needNot, @NonNull AutoLinearLayout okLayout,
            @NonNull AutoFrameLayout titleLayout) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.hint = hint;
        this.need = need;
        this.needNot = needNot;
        this.okLayout = okLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams; attaching is decided
        // separately below.
        View root = inflater.inflate(R.layout.dialog_select_service_type, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectServiceTypeBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // The name is set before each search and read after a break. For example, if ok_layout and
        // title_layout are both absent, only "okLayout" is reported because its lookup runs first.
        missingId: {
            missingId = "confirm";
            RKAnimationButton confirm = rootView.findViewById(R.id.confirm);
            if (confirm == null) {
                break missingId;
            }

            missingId = "hint";
            ImageView hint = rootView.findViewById(R.id.hint);
            if (hint == null) {
                break missingId;
            }

            missingId = "need";
            RKAnimationButton need = rootView.findViewById(R.id.need);
            if (need == null) {
                break missingId;
            }

            missingId = "needNot";
            RKAnimationButton needNot = rootView.findViewById(R.id.need_not);
            if (needNot == null) {
                break missingId;
            }

            missingId = "okLayout";
            AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
            if (okLayout == null) {
                break missingId;
            }

            missingId = "titleLayout";
            AutoFrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            // All six lookups found their views; the cast fails with ClassCastException if the
            // root is not an AutoLinearLayout.
            return new DialogSelectServiceTypeBinding((AutoLinearLayout) rootView, confirm, hint,
                    need, needNot, okLayout, titleLayout);
        }
        // Only a break gets here, so missingId always holds the name of a view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
