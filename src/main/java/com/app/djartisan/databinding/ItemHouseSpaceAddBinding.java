/*
 * Holds typed references to the views of the item_house_space_add layout, so callers reach the
 * icon, inner layout and text view without repeated lookups. Both inflate overloads build the
 * layout and pass its root to bind. Bind can also wrap a view that was inflated elsewhere. It
 * finds each child by ID and stores it together with the root in a binding whose fields never
 * change after construction.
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
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemHouseSpaceAddBinding implements ViewBinding {
    /**
     * The private root of the bound tree, exposed only through getRoot; every public field below
     * was found at or beneath this view.
     */
    private @NonNull
    final RKAnimationRelativeLayout rootView;

    public final @NonNull
    ImageView iconHouseSpaceAdd;

    public final @NonNull
    RKAnimationRelativeLayout rootHouseSpaceAdd;

    public final @NonNull
    TextView tvSpaceAdd;

    private ItemHouseSpaceAddBinding(@NonNull RKAnimationRelativeLayout rootView,
                                     @NonNull ImageView iconHouseSpaceAdd,
                                     @NonNull RKAnimationRelativeLayout rootHouseSpaceAdd,
                                     @NonNull TextView tvSpaceAdd) {
        this.rootView = rootView;
        this.iconHouseSpaceAdd = iconHouseSpaceAdd;
        this.rootHouseSpaceAdd = rootHouseSpaceAdd;
        this.tvSpaceAdd = tvSpaceAdd;
    }

    @Override
    @NonNull
    public RKAnimationRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHouseSpaceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHouseSpaceAddBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while false stops it
        // attaching; attachToParent then adds the view explicitly, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_house_space_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHouseSpaceAddBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup stores its field name and breaks out of this block, skipping the
        // return; only the first missing ID is reported, e.g. a layout lacking only tv_space_add
        // ends with "Missing required view with ID: tvSpaceAdd".
        missingId:
        {
            ImageView iconHouseSpaceAdd = rootView.findViewById(R.id.icon_house_space_add);
            if (iconHouseSpaceAdd == null) {
                missingId = "iconHouseSpaceAdd";
                break missingId;
            }

            // findViewById tests rootView itself before its descendants, so a root that carries
            // root_house_space_add satisfies this lookup with the root view.
            RKAnimationRelativeLayout rootHouseSpaceAdd = rootView.findViewById(R.id.root_house_space_add);
            if (rootHouseSpaceAdd == null) {
                missingId = "rootHouseSpaceAdd";
                break missingId;
            }

            TextView tvSpaceAdd = rootView.findViewById(R.id.tv_space_add);
            if (tvSpaceAdd == null) {
                missingId = "tvSpaceAdd";
                break missingId;
            }

            // The cast requires the supplied view to be an RKAnimationRelativeLayout; any other
            // root type fails here with ClassCastException after all lookups have passed.
            return new ItemHouseSpaceAddBinding((RKAnimationRelativeLayout) rootView, iconHouseSpaceAdd,
                    rootHouseSpaceAdd, tvSpaceAdd);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
