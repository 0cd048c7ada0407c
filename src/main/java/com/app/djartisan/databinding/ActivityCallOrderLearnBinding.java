/*
 * Binds the activity_call_order_learn layout to typed fields: a button, a GIF image view, a
 * recycler view, a refresh container and three included layouts wrapped in their own binding
 * objects. Both inflate overloads end in bind, which looks up every child by ID in field order and
 * builds the instance only after all seven are found. A missing view raises a NullPointerException
 * naming its field.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityCallOrderLearnBinding implements ActivityBinding {

    /**
     * The layout's outermost view, exposed only through getRoot.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton butFinishGoOrder;

    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final AutoRecyclerView learnRecyclerView;

    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    /**
     * Bound from R.id.loading_view rather than R.id.loading, so the layout must carry that exact
     * ID for bind to succeed.
     */
    @NonNull
    public final LoadingViewNoRootidBinding loadingView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleLayoutNoRootidBinding titleTop;

    /**
     * Private so that instances come only from bind with every argument already checked.
     */
    private ActivityCallOrderLearnBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton butFinishGoOrder, @NonNull GifImageView gifImageView,
            @NonNull AutoRecyclerView learnRecyclerView, @NonNull LoadFailedViewNoRootidBinding loadFail,
            @NonNull LoadingViewNoRootidBinding loadingView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleLayoutNoRootidBinding titleTop) {
        this.rootView = rootView;
        this.butFinishGoOrder = butFinishGoOrder;
        this.gifImageView = gifImageView;
        this.learnRecyclerView = learnRecyclerView;
        this.loadFail = loadFail;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.titleTop = titleTop;
    }

    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallOrderLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container-specific layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallOrderLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root rather than parent;
        // the manual addView then attaches it when asked, and bind still receives the layout root.
        View root = inflater.inflate(R.layout.activity_call_order_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallOrderLearnBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first required view that is missing.
        String missingId;
        // Each step sets missingId first, then looks up the view, so a break carries the name of
        // the one that failed. Names are field names, such as "learnRecyclerView" for
        // R.id.learn_recyclerView.
        missingId: {
            missingId = "butFinishGoOrder";
            RKAnimationButton butFinishGoOrder = rootView.findViewById(R.id.but_finish_go_order);
            if (butFinishGoOrder == null) {
                break missingId;
            }

            missingId = "gifImageView";
            GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
            if (gifImageView == null) {
                break missingId;
            }

            missingId = "learnRecyclerView";
            AutoRecyclerView learnRecyclerView = rootView.findViewById(R.id.learn_recyclerView);
            if (learnRecyclerView == null) {
                break missingId;
            }

            missingId = "loadFail";
            View loadFail = rootView.findViewById(R.id.load_fail);
            if (loadFail == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the next lookup.
            LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

            missingId = "loadingView";
            View loadingView = rootView.findViewById(R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);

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
            return new ActivityCallOrderLearnBinding((AutoLinearLayout) rootView, butFinishGoOrder,
                    gifImageView, learnRecyclerView, binding_loadFail, binding_loadingView,
                    refreshLayout, binding_titleTop);
        }
        // Reached only through a break. Example: if but_finish_go_order is present but
        // gifImageView is not, the message is "Missing required view with ID: gifImageView" and no
        // later ID is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
