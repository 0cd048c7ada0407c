/*
 * Binds the item_look_option_desc layout, which exposes two text views under an AutoLinearLayout
 * root. Inflate builds the tree and passes it to bind. Bind finds both text views by ID and
 * returns them with the root, or throws naming the first one absent.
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

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemLookOptionDescBinding implements ViewBinding {
    /**
     * Private root returned by getRoot, matching the cast applied in bind.
     */
    private @NonNull
    final AutoLinearLayout rootView;

    public final @NonNull
    TextView desc;

    public final @NonNull
    TextView name;

    private ItemLookOptionDescBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView desc,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.desc = desc;
        this.name = name;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLookOptionDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLookOptionDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens afterwards and requires parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_look_option_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLookOptionDescBinding bind(@NonNull View rootView) {
        String missingId;
        // The desc lookup runs before the name lookup, so if both are missing the exception names
        // desc; the return is reached only when both exist.
        missingId:
        {
            TextView desc = rootView.findViewById(R.id.desc);
            if (desc == null) {
                missingId = "desc";
                break missingId;
            }

            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                missingId = "name";
                break missingId;
            }

            // The root must be an AutoLinearLayout, otherwise this cast throws ClassCastException.
            return new ItemLookOptionDescBinding((AutoLinearLayout) rootView, desc, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
