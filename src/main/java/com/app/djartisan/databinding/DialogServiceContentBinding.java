/*
 * Binds the dialog_service_content layout, whose root is an RKAnimationLinearLayout. inflate
 * builds the tree and passes its root to bind, which looks up four child views by ID, including
 * the typeList recycler view, and wraps them with the root in an immutable holder. If any lookup
 * returns null, bind throws a NullPointerException that names the missing field.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogServiceContentBinding implements ViewBinding {
    /**
     * Unlike the other dialogs in this package, the root here is an RKAnimationLinearLayout, and
     * bind casts to that type.
     */
    @NonNull
    private final RKAnimationLinearLayout rootView;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final AutoLinearLayout okLayout;

    @NonNull
    public final AutoFrameLayout titleLayout;

    @NonNull
    public final AutoRecyclerView typeList;

    /**
     * Private; instances come only from bind, after all four views have been found.
     */
    private DialogServiceContentBinding(@NonNull RKAnimationLinearLayout rootView, @NonNull ImageView hint,
            @NonNull AutoLinearLayout okLayout, @NonNull AutoFrameLayout titleLayout,
            @NonNull AutoRecyclerView typeList) {
        this.rootView = rootView;
        this.hint = hint;
        this.okLayout = okLayout;
        this.titleLayout = titleLayout;
        this.typeList = typeList;
    }

    @Override
    @NonNull
    public RKAnimationLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServiceContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent only for LayoutParams and is never attached
        // here.
        View root = inflater.inflate(R.layout.dialog_service_content, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServiceContentBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is set before each lookup so the exception can name the view that failed;
        // lookups stop at the first null.
        missingId: {
            missingId = "hint";
            ImageView hint = rootView.findViewById(R.id.hint);
            if (hint == null) {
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

            // Checked last, so "typeList" is reported only when the other three views are present.
            missingId = "typeList";
            AutoRecyclerView typeList = rootView.findViewById(R.id.type_list);
            if (typeList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an RKAnimationLinearLayout.
            return new DialogServiceContentBinding((RKAnimationLinearLayout) rootView, hint,
                    okLayout, titleLayout, typeList);
        }
        // Reached only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
