/*
 * Binds the dialog_twobuttoncorner layout: a message text view and left and right buttons under an
 * AutoLinearLayout root. inflate builds the tree and passes the root to bind, which finds the
 * three views by ID and returns them in an immutable holder, or throws a NullPointerException
 * naming the first one it cannot find.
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

public final class DialogTwobuttoncornerBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final RKAnimationButton leftBut;

    @NonNull
    public final RKAnimationButton rightBut;

    /**
     * Private; only bind creates instances, once all three views are found.
     */
    private DialogTwobuttoncornerBinding(@NonNull AutoLinearLayout rootView,
            @NonNull TextView dialogMessage, @NonNull RKAnimationButton leftBut,
            @NonNull RKAnimationButton rightBut) {
        this.rootView = rootView;
        this.dialogMessage = dialogMessage;
        this.leftBut = leftBut;
        this.rightBut = rightBut;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwobuttoncornerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwobuttoncornerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams; attaching is a separate step.
        View root = inflater.inflate(R.layout.dialog_twobuttoncorner, parent, false);
        // With a true flag the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwobuttoncornerBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // If dialog_message is missing, the first break leaves "dialogMessage" in missingId and
        // the buttons are never looked up.
        missingId: {
            missingId = "dialogMessage";
            TextView dialogMessage = rootView.findViewById(R.id.dialog_message);
            if (dialogMessage == null) {
                break missingId;
            }

            missingId = "leftBut";
            RKAnimationButton leftBut = rootView.findViewById(R.id.left_but);
            if (leftBut == null) {
                break missingId;
            }

            missingId = "rightBut";
            RKAnimationButton rightBut = rootView.findViewById(R.id.right_but);
            if (rightBut == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not an AutoLinearLayout.
            return new DialogTwobuttoncornerBinding((AutoLinearLayout) rootView, dialogMessage,
                    leftBut, rightBut);
        }
        // Reached only through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
