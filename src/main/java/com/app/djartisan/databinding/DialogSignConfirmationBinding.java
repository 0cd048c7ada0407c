/*
 * Binds the dialog_sign_confirmation layout. inflate builds the tree and hands the root to bind,
 * which looks up six child views by ID: a button, an EditText, an RKFlowLayout, a close image and
 * two text views. It keeps them with the root in an immutable holder. bind checks the views in a
 * fixed order and, on the first one it cannot find, throws a NullPointerException naming that
 * field, so a returned instance never holds a null view.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogSignConfirmationBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton butSureSign;

    @NonNull
    public final EditText edit;

    @NonNull
    public final RKFlowLayout flow;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvTipInfo;

    /**
     * Private; only bind constructs instances, after every lookup has succeeded.
     */
    private DialogSignConfirmationBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton butSureSign, @NonNull EditText edit, @NonNull RKFlowLayout flow,
            @NonNull ImageView imgClose, @NonNull TextView title, @NonNull TextView tvTipInfo) {
        this.rootView = rootView;
        this.butSureSign = butSureSign;
        this.edit = edit;
        this.flow = flow;
        this.imgClose = imgClose;
        this.title = title;
        this.tvTipInfo = tvTipInfo;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent for LayoutParams only; attaching happens below when asked.
        View root = inflater.inflate(R.layout.dialog_sign_confirmation, parent, false);
        // The parent must be non-null for a true flag, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignConfirmationBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each name is written before its lookup. For example, if only tv_tip_info is absent, the
        // first five checks pass and the exception reads "Missing required view with ID:
        // tvTipInfo".
        missingId: {
            missingId = "butSureSign";
            RKAnimationButton butSureSign = rootView.findViewById(R.id.but_sure_sign);
            if (butSureSign == null) {
                break missingId;
            }

            missingId = "edit";
            EditText edit = rootView.findViewById(R.id.edit);
            if (edit == null) {
                break missingId;
            }

            missingId = "flow";
            RKFlowLayout flow = rootView.findViewById(R.id.flow);
            if (flow == null) {
                break missingId;
            }

            missingId = "imgClose";
            ImageView imgClose = rootView.findViewById(R.id.img_close);
            if (imgClose == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "tvTipInfo";
            TextView tvTipInfo = rootView.findViewById(R.id.tv_tip_info);
            if (tvTipInfo == null) {
                break missingId;
            }

            // All six views were found; the cast throws ClassCastException if the root is not an
            // AutoLinearLayout.
            return new DialogSignConfirmationBinding((AutoLinearLayout) rootView, butSureSign, edit,
                    flow, imgClose, title, tvTipInfo);
        }
        // Reached only by a break, with missingId naming the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
