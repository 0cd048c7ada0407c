/*
 * Binds a keypad layout: an AutoLinearLayout root holding twenty RKAnimationButtons and two
 * TextViews, each exposed as a final field. The buttons are num0 to num9, numPoint, five op
 * buttons and four others. Either inflate overload creates the tree, optionally attaches it, and
 * passes it to bind. bind resolves all twenty-two children by ID in alphabetical field order and
 * stops at the first one that is missing. An instance exists only after every lookup has
 * succeeded, so callers can use each field without a null check.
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

public final class ViewCalculatorBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton backIndex;

    @NonNull
    public final RKAnimationButton changeValue;

    @NonNull
    public final RKAnimationButton clear;

    @NonNull
    public final RKAnimationButton copyResult;

    /**
     * num0 through num9 are bound to resource IDs with the same names, so the digit in each field
     * name matches its ID.
     */
    @NonNull
    public final RKAnimationButton num0;

    @NonNull
    public final RKAnimationButton num1;

    @NonNull
    public final RKAnimationButton num2;

    @NonNull
    public final RKAnimationButton num3;

    @NonNull
    public final RKAnimationButton num4;

    @NonNull
    public final RKAnimationButton num5;

    @NonNull
    public final RKAnimationButton num6;

    @NonNull
    public final RKAnimationButton num7;

    @NonNull
    public final RKAnimationButton num8;

    @NonNull
    public final RKAnimationButton num9;

    @NonNull
    public final RKAnimationButton numPoint;

    @NonNull
    public final RKAnimationButton opDivide;

    @NonNull
    public final RKAnimationButton opEquals;

    @NonNull
    public final RKAnimationButton opMultiply;

    @NonNull
    public final RKAnimationButton opPlus;

    @NonNull
    public final RKAnimationButton opSubtract;

    /**
     * The only children typed as TextView rather than RKAnimationButton, so text can be set on
     * them without a cast.
     */
    @NonNull
    public final TextView showContent;

    @NonNull
    public final TextView showOpContent;

    /**
     * Takes the root and all twenty-two children in the order bind finds them. Twenty of these
     * parameters share the RKAnimationButton type, so swapping two arguments at the call in bind
     * would still compile and silently bind the wrong buttons. Keep this list and that call
     * aligned.
     */
    private ViewCalculatorBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton backIndex, @NonNull RKAnimationButton changeValue,
            @NonNull RKAnimationButton clear, @NonNull RKAnimationButton copyResult,
            @NonNull RKAnimationButton num0, @NonNull RKAnimationButton num1,
            @NonNull RKAnimationButton num2, @NonNull RKAnimationButton num3,
            @NonNull RKAnimationButton num4, @NonNull RKAnimationButton num5,
            @NonNull RKAnimationButton num6, @NonNull RKAnimationButton num7,
            @NonNull RKAnimationButton num8, @NonNull RKAnimationButton num9,
            @NonNull RKAnimationButton numPoint, @NonNull RKAnimationButton opDivide,
            @NonNull RKAnimationButton opEquals, @NonNull RKAnimationButton opMultiply,
            @NonNull RKAnimationButton opPlus, @NonNull RKAnimationButton opSubtract,
            @NonNull TextView showContent, @NonNull TextView showOpContent) {
        this.rootView = rootView;
        this.backIndex = backIndex;
        this.changeValue = changeValue;
        this.clear = clear;
        this.copyResult = copyResult;
        this.num0 = num0;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.numPoint = numPoint;
        this.opDivide = opDivide;
        this.opEquals = opEquals;
        this.opMultiply = opMultiply;
        this.opPlus = opPlus;
        this.opSubtract = opSubtract;
        this.showContent = showContent;
        this.showOpContent = showOpContent;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The root is attached by the explicit
        // addView below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalculatorBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Every break in this block sits right after its own missingId assignment. Leaving early
        // therefore reaches the throw with the name of the exact view that failed. For example, if
        // opMultiply is not found, the exception reads "Missing required view with ID:
        // opMultiply".
        missingId: {
            missingId = "backIndex";
            RKAnimationButton backIndex = rootView.findViewById(R.id.backIndex);
            if (backIndex == null) {
                break missingId;
            }

            missingId = "changeValue";
            RKAnimationButton changeValue = rootView.findViewById(R.id.changeValue);
            if (changeValue == null) {
                break missingId;
            }

            missingId = "clear";
            RKAnimationButton clear = rootView.findViewById(R.id.clear);
            if (clear == null) {
                break missingId;
            }

            missingId = "copyResult";
            RKAnimationButton copyResult = rootView.findViewById(R.id.copyResult);
            if (copyResult == null) {
                break missingId;
            }

            // Digits are checked from num0 upward. If num3 and num7 were both absent, the
            // exception would name only num3, since the search stops at the first failure.
            missingId = "num0";
            RKAnimationButton num0 = rootView.findViewById(R.id.num0);
            if (num0 == null) {
                break missingId;
            }

            missingId = "num1";
            RKAnimationButton num1 = rootView.findViewById(R.id.num1);
            if (num1 == null) {
                break missingId;
            }

            missingId = "num2";
            RKAnimationButton num2 = rootView.findViewById(R.id.num2);
            if (num2 == null) {
                break missingId;
            }

            missingId = "num3";
            RKAnimationButton num3 = rootView.findViewById(R.id.num3);
            if (num3 == null) {
                break missingId;
            }

            missingId = "num4";
            RKAnimationButton num4 = rootView.findViewById(R.id.num4);
            if (num4 == null) {
                break missingId;
            }

            missingId = "num5";
            RKAnimationButton num5 = rootView.findViewById(R.id.num5);
            if (num5 == null) {
                break missingId;
            }

            missingId = "num6";
            RKAnimationButton num6 = rootView.findViewById(R.id.num6);
            if (num6 == null) {
                break missingId;
            }

            missingId = "num7";
            RKAnimationButton num7 = rootView.findViewById(R.id.num7);
            if (num7 == null) {
                break missingId;
            }

            missingId = "num8";
            RKAnimationButton num8 = rootView.findViewById(R.id.num8);
            if (num8 == null) {
                break missingId;
            }

            missingId = "num9";
            RKAnimationButton num9 = rootView.findViewById(R.id.num9);
            if (num9 == null) {
                break missingId;
            }

            // numPoint is checked after all ten digits. A failure here means every digit button
            // was already found.
            missingId = "numPoint";
            RKAnimationButton numPoint = rootView.findViewById(R.id.numPoint);
            if (numPoint == null) {
                break missingId;
            }

            // The op buttons are checked in alphabetical order of their names, not keypad order.
            // The order only decides which name is reported first when several are missing.
            missingId = "opDivide";
            RKAnimationButton opDivide = rootView.findViewById(R.id.opDivide);
            if (opDivide == null) {
                break missingId;
            }

            missingId = "opEquals";
            RKAnimationButton opEquals = rootView.findViewById(R.id.opEquals);
            if (opEquals == null) {
                break missingId;
            }

            missingId = "opMultiply";
            RKAnimationButton opMultiply = rootView.findViewById(R.id.opMultiply);
            if (opMultiply == null) {
                break missingId;
            }

            missingId = "opPlus";
            RKAnimationButton opPlus = rootView.findViewById(R.id.opPlus);
            if (opPlus == null) {
                break missingId;
            }

            missingId = "opSubtract";
            RKAnimationButton opSubtract = rootView.findViewById(R.id.opSubtract);
            if (opSubtract == null) {
                break missingId;
            }

            // The two TextViews come last. A failure here means all twenty buttons were already
            // resolved.
            missingId = "showContent";
            TextView showContent = rootView.findViewById(R.id.showContent);
            if (showContent == null) {
                break missingId;
            }

            missingId = "showOpContent";
            TextView showOpContent = rootView.findViewById(R.id.showOpContent);
            if (showOpContent == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeed. The arguments follow the
            // constructor's parameter order, and the cast requires the root itself to be an
            // AutoLinearLayout.
            return new ViewCalculatorBinding((AutoLinearLayout) rootView, backIndex, changeValue,
                    clear, copyResult, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
                    numPoint, opDivide, opEquals, opMultiply, opPlus, opSubtract, showContent,
                    showOpContent);
        }
        // Reached only by a break. A missing child thus surfaces as a NullPointerException naming
        // its field, never as a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
