/*
 * Binds the dialog_twobuttoncorner_two layout. It holds the same message text view and left and
 * right buttons as DialogTwobuttoncornerBinding, with the same IDs, plus a dialogTitle text view.
 * inflate builds the tree and passes the root to bind, which looks up the four views by ID. It
 * returns them in an immutable holder, or throws a NullPointerException naming the first view it
 * cannot find.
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

public final class DialogTwobuttoncornerTwoBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final RKAnimationButton leftBut;

    @NonNull
    public final RKAnimationButton rightBut;

    /**
     * Private; bind is the only caller, after every lookup has passed.
     */
    private DialogTwobuttoncornerTwoBinding(@NonNull AutoLinearLayout rootView,
            @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull RKAnimationButton leftBut,
            @NonNull RKAnimationButton rightBut) {
        this.rootView = rootView;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.leftBut = leftBut;
        this.rightBut = rightBut;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwobuttoncornerTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwobuttoncornerTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; the root is added to it below if asked.
        View root = inflater.inflate(R.layout.dialog_twobuttoncorner_two, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwobuttoncornerTwoBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // The name is set before each search. If both text views are absent, "dialogMessage" is
        // reported because it is checked before dialogTitle.
        missingId: {
            missingId = "dialogMessage";
            TextView dialogMessage = rootView.findViewById(R.id.dialog_message);
            if (dialogMessage == null) {
                break missingId;
            }

            missingId = "dialogTitle";
            TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
            if (dialogTitle == null) {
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

            // All four views were found; the cast throws ClassCastException if the root is not an
            // AutoLinearLayout.
            return new DialogTwobuttoncornerTwoBinding((AutoLinearLayout) rootView, dialogMessage,
                    dialogTitle, leftBut, rightBut);
        }
        // Reached only when a lookup returned null, with missingId naming that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
