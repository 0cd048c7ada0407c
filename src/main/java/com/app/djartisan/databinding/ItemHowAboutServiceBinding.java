/*
 * Binds the item_how_about_service layout: two animated buttons, an animated relative layout,
 * three text views and a plain view, all under an AutoLinearLayout root. Inflate builds the tree
 * and delegates to bind. Bind checks the seven children in order and builds the binding only when
 * all are present. The first absent ID ends binding with a NullPointerException that names its
 * field.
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
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Use the {@link #inflate} or
 * {@link #bind} method to include (and optionally bind) the
 * views in a parent view.
 */
public final class ItemHowAboutServiceBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the seven public fields are views located inside it by ID.
     */
    private @NonNull
    final AutoLinearLayout rootView;

    /**
     * Both buttons are RKAnimationButton instances; a view with these IDs of another class would
     * fail the implicit cast in findViewById.
     */
    public final @NonNull
    RKAnimationButton butLookVideo;

    public final @NonNull
    RKAnimationButton butNumber;

    public final @NonNull
    RKAnimationRelativeLayout layoutVideo;

    public final @NonNull
    TextView tvDesc;

    public final @NonNull
    TextView tvNode;

    public final @NonNull
    TextView tvVideoTitle;

    /**
     * Declared as plain View, so the view_line lookup accepts any view type.
     */
    public final @NonNull
    View viewLine;

    private ItemHowAboutServiceBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton butLookVideo, @NonNull RKAnimationButton butNumber,
            @NonNull RKAnimationRelativeLayout layoutVideo, @NonNull TextView tvDesc, @NonNull TextView tvNode,
            @NonNull TextView tvVideoTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.butLookVideo = butLookVideo;
        this.butNumber = butNumber;
        this.layoutVideo = layoutVideo;
        this.tvDesc = tvDesc;
        this.tvNode = tvNode;
        this.tvVideoTitle = tvVideoTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHowAboutServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation with no parent, so the root gets no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHowAboutServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so inflation can read layout params, but attaching is done only by
        // the explicit addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_how_about_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHowAboutServiceBinding bind(@NonNull View rootView) {
        String missingId;
        // Seven lookups share one exit: the first null result names its field and breaks out, e.g.
        // a layout missing only tv_node produces "Missing required view with ID: tvNode".
        missingId:
        {
            RKAnimationButton butLookVideo = rootView.findViewById(R.id.but_look_video);
            if (butLookVideo == null) {
                missingId = "butLookVideo";
                break missingId;
            }

            RKAnimationButton butNumber = rootView.findViewById(R.id.but_number);
            if (butNumber == null) {
                missingId = "butNumber";
                break missingId;
            }

            RKAnimationRelativeLayout layoutVideo = rootView.findViewById(R.id.layout_video);
            if (layoutVideo == null) {
                missingId = "layoutVideo";
                break missingId;
            }

            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                missingId = "tvDesc";
                break missingId;
            }

            TextView tvNode = rootView.findViewById(R.id.tv_node);
            if (tvNode == null) {
                missingId = "tvNode";
                break missingId;
            }

            TextView tvVideoTitle = rootView.findViewById(R.id.tv_video_title);
            if (tvVideoTitle == null) {
                missingId = "tvVideoTitle";
                break missingId;
            }

            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                missingId = "viewLine";
                break missingId;
            }

            // Cast to AutoLinearLayout, so bind rejects any other root type with
            // ClassCastException.
            return new ItemHowAboutServiceBinding((AutoLinearLayout) rootView, butLookVideo,
                    butNumber, layoutVideo, tvDesc, tvNode, tvVideoTitle, viewLine);
        }
        // Only reachable by break, so missingId is set; concat appends the field name to the fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
