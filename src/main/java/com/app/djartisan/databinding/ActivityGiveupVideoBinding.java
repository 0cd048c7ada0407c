/*
 * Collects typed references to the views of the activity_giveup_video layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind resolves eleven required children
 * in sequence, wrapping the two included sub-layouts in their own bindings, then builds the
 * instance through the private constructor. A missing child stops the sequence with a
 * NullPointerException naming its field, so a returned binding always has every field set.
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
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.widget.videoplayer.JzLook;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances are immutable; the private constructor is reached only from bind.
 */
public final class ActivityGiveupVideoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot after bind casts it to AutoLinearLayout.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationImageView backClose;

    @NonNull
    public final RKAnimationButton butGiveUp;

    @NonNull
    public final RKAnimationButton butNoGiveUp;

    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final AutoLinearLayout layoutRootOperation;

    /**
     * Included layout, stored as a binding whose own fields reach its children.
     */
    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    /**
     * A second included layout, bound the same way as loadFail but found under loading_view.
     */
    @NonNull
    public final LoadingViewNoRootidBinding loadingView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Declared as a plain View, so bind accepts any view class under statue_bar.
     */
    @NonNull
    public final View statueBar;

    @NonNull
    public final JzLook video;

    @NonNull
    public final TextView videoTitleGiveUp;

    /**
     * Assigns the already checked lookups in the same order as the parameters.
     */
    private ActivityGiveupVideoBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationImageView backClose, @NonNull RKAnimationButton butGiveUp,
            @NonNull RKAnimationButton butNoGiveUp, @NonNull GifImageView gifImageView,
            @NonNull AutoLinearLayout layoutRootOperation, @NonNull LoadFailedViewNoRootidBinding loadFail,
            @NonNull LoadingViewNoRootidBinding loadingView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull View statueBar, @NonNull JzLook video, @NonNull TextView videoTitleGiveUp) {
        this.rootView = rootView;
        this.backClose = backClose;
        this.butGiveUp = butGiveUp;
        this.butNoGiveUp = butNoGiveUp;
        this.gifImageView = gifImageView;
        this.layoutRootOperation = layoutRootOperation;
        this.loadFail = loadFail;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.statueBar = statueBar;
        this.video = video;
        this.videoTitleGiveUp = videoTitleGiveUp;
    }

    /**
     * Covariant override of ViewBinding.getRoot, returning the stored root with its
     * AutoLinearLayout type.
     */
    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    @NonNull
    public static ActivityGiveupVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityGiveupVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the call returns this layout's root, not the parent; a
        // non-null parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_giveup_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding wraps the view now in the parent.
        return bind(root);
    }

    /**
     * Looks children up under rootView in the order below and stops at the first one missing.
     */
    @NonNull
    public static ActivityGiveupVideoBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first view that is missing, reported in the exception
        String missingName;
        // Each failed null check breaks out of this block, skipping the constructor and reaching
        // the throw.
        missingId: {
            // id and missingName are updated before each lookup so they describe the failing view
            // on break; e.g. if every ID up to statue_bar is found but video is not, the message
            // ends in "video" and video_title_give_up is never looked up.
            id = R.id.back_close;
            missingName = "backClose";
            RKAnimationImageView backClose = rootView.findViewById(id);
            if (backClose == null) {
                break missingId;
            }

            id = R.id.but_give_up;
            missingName = "butGiveUp";
            RKAnimationButton butGiveUp = rootView.findViewById(id);
            if (butGiveUp == null) {
                break missingId;
            }

            id = R.id.but_no_give_up;
            missingName = "butNoGiveUp";
            RKAnimationButton butNoGiveUp = rootView.findViewById(id);
            if (butNoGiveUp == null) {
                break missingId;
            }

            id = R.id.gifImageView;
            missingName = "gifImageView";
            GifImageView gifImageView = rootView.findViewById(id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.layout_root_operation;
            missingName = "layoutRootOperation";
            AutoLinearLayout layoutRootOperation = rootView.findViewById(id);
            if (layoutRootOperation == null) {
                break missingId;
            }

            id = R.id.load_fail;
            missingName = "loadFail";
            View loadFail = rootView.findViewById(id);
            if (loadFail == null) {
                break missingId;
            }
            // Wrapped only after the null check above, so the nested bind never receives null.
            LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

            id = R.id.loading_view;
            missingName = "loadingView";
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);

            id = R.id.refreshLayout;
            missingName = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.statue_bar;
            missingName = "statueBar";
            View statueBar = rootView.findViewById(id);
            if (statueBar == null) {
                break missingId;
            }

            id = R.id.video;
            missingName = "video";
            JzLook video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_title_give_up;
            missingName = "videoTitleGiveUp";
            TextView videoTitleGiveUp = rootView.findViewById(id);
            if (videoTitleGiveUp == null) {
                break missingId;
            }

            // The root cast runs after all lookups; a root of another class throws
            // ClassCastException here.
            return new ActivityGiveupVideoBinding((AutoLinearLayout) rootView, backClose, butGiveUp,
                    butNoGiveUp, gifImageView, layoutRootOperation, binding_loadFail,
                    binding_loadingView, refreshLayout, statueBar, video, videoTitleGiveUp);
        }
        // Reached only via break; the message uses the field name set before the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
