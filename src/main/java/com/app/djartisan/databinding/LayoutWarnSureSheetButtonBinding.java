/*
 * Binds a layout whose AutoLinearLayout root contains one RKAnimationButton and exposes that
 * button as a field. Both inflate overloads hand the new tree to bind, which either builds the
 * instance or throws when the button is absent.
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

public final class LayoutWarnSureSheetButtonBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton sheetBottomBtn;

    private LayoutWarnSureSheetButtonBinding(@NonNull AutoLinearLayout rootView,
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
    public static LayoutWarnSureSheetButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarnSureSheetButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but the root is attached only by the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_warn_sure_sheet_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWarnSureSheetButtonBinding bind(@NonNull View rootView) {
        // With a single view to find, the name for the error message is written straight into the
        // throw instead of being tracked in a variable.
        RKAnimationButton sheetBottomBtn = rootView.findViewById(R.id.sheet_bottom_btn);
        if (sheetBottomBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("sheetBottomBtn"));
        }
        // The cast requires the root passed to bind to be an AutoLinearLayout.
        return new LayoutWarnSureSheetButtonBinding((AutoLinearLayout) rootView, sheetBottomBtn);
    }
}
