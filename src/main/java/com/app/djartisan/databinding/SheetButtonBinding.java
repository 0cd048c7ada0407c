/*
 * Inflates the sheet_button layout and binds its AutoLinearLayout root and single
 * RKAnimationButton, sheetBottomBtn. Both inflate overloads route the new tree through bind, which
 * throws if the button is absent.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class SheetButtonBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton sheetBottomBtn;

    private SheetButtonBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton sheetBottomBtn) {
        this.rootView = rootView;
        this.sheetBottomBtn = sheetBottomBtn;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from that
        // parent. Attachment happens only through addView, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sheet_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetButtonBinding bind(@NonNull View rootView) {
        // Only one view is looked up, so the reported name is fixed in the message rather than
        // kept in a variable.
        RKAnimationButton sheetBottomBtn = rootView.findViewById(R.id.sheet_bottom_btn);
        if (sheetBottomBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("sheetBottomBtn"));
        }
        // The cast fails with ClassCastException if the root handed to bind is not an
        // AutoLinearLayout.
        return new SheetButtonBinding((AutoLinearLayout) rootView, sheetBottomBtn);
    }
}
