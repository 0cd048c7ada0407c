/*
 * Binds the activity_call_order_course layout to typed fields: a GIF image view, a recycler view,
 * a refresh container and three included layouts held as their own binding objects. inflate
 * creates the tree and calls bind, which finds each view by ID in a fixed order. The instance is
 * built only once all six are present; otherwise a NullPointerException names the first one
 * missing.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.binding.ActivityBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityCallOrderCourseBinding implements ActivityBinding {

    /**
     * The layout's outermost view, exposed only through getRoot.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    @NonNull
    public final LoadingViewNoRootidBinding loading;

    @NonNull
    public final AutoRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A binding built from the view with ID titleTop, not the view itself.
     */
    @NonNull
    public final TitleLayoutNoRootidBinding titleTop;

    private ActivityCallOrderCourseBinding(@NonNull AutoLinearLayout rootView,
            @NonNull GifImageView gifImageView, @NonNull LoadFailedViewNoRootidBinding loadFail,
            @NonNull LoadingViewNoRootidBinding loading, @NonNull AutoRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleLayoutNoRootidBinding titleTop) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.loadFail = loadFail;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTop = titleTop;
    }

    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects; when
        // attachToParent is true the root is added to parent afterwards. The parent still shapes
        // the layout parameters the inflater creates.
        View root = inflater.inflate(R.layout.activity_call_order_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallOrderCourseBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first required view that is missing.
        String missingId;
        missingId: {
            // The name is assigned before each lookup so that a break leaves missingId naming the
            // view that was not found.
            missingId = "gifImageView";
            GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
            if (gifImageView == null) {
                break missingId;
            }

            missingId = "loadFail";
            View loadFail = rootView.findViewById(R.id.load_fail);
            if (loadFail == null) {
                break missingId;
            }
            // Built right after load_fail is found and before loading is looked up.
            LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

            missingId = "loading";
            View loading = rootView.findViewById(R.id.loading);
            if (loading == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

            missingId = "recyclerView";
            AutoRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "titleTop";
            View titleTop = rootView.findViewById(R.id.titleTop);
            if (titleTop == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleTop = TitleLayoutNoRootidBinding.bind(titleTop);

            // Casts the root to AutoLinearLayout, so a layout whose top element is another type
            // fails here with ClassCastException.
            return new ActivityCallOrderCourseBinding((AutoLinearLayout) rootView, gifImageView,
                    binding_loadFail, binding_loading, recyclerView, refreshLayout,
                    binding_titleTop);
        }
        // Reached only through a break. Example: with gifImageView, load_fail and loading present
        // but recyclerView absent, the message is "Missing required view with ID: recyclerView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
