/*
 * Binds the activity_call_see_mm layout to typed fields: two recycler views, a text view, a scroll
 * view, a plain view and three included layouts wrapped in their own binding objects. inflate
 * creates the tree and passes its root to bind, which finds each child by ID in field order. The
 * private constructor runs only once all eight lookups succeed; otherwise a NullPointerException
 * names the first missing one.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.binding.ActivityBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityCallSeeMmBinding implements ActivityBinding {

    /**
     * The layout's outermost view, exposed only through getRoot.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    @NonNull
    public final LoadingViewNoRootidBinding loading;

    @NonNull
    public final AutoRecyclerView materialArv;

    @NonNull
    public final TextView materialNum;

    /**
     * Typed as MyScrollView even though the field and ID are named okLayout, so the view with ID
     * ok_layout must be a MyScrollView or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MyScrollView okLayout;

    @NonNull
    public final AutoRecyclerView stageArv;

    /**
     * Bound from R.id.state_bar and typed as plain View, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View stateBar;

    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;

    /**
     * Private so that instances come only from bind, after every argument has been found.
     */
    private ActivityCallSeeMmBinding(@NonNull AutoLinearLayout rootView,
            @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
            @NonNull AutoRecyclerView materialArv, @NonNull TextView materialNum, @NonNull MyScrollView okLayout,
            @NonNull AutoRecyclerView stageArv, @NonNull View stateBar,
            @NonNull TitleLayoutNoRootidBinding titleLayout) {
        this.rootView = rootView;
        this.loadFail = loadFail;
        this.loading = loading;
        this.materialArv = materialArv;
        this.materialNum = materialNum;
        this.okLayout = okLayout;
        this.stageArv = stageArv;
        this.stateBar = stateBar;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallSeeMmBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container-specific layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallSeeMmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent;
        // attaching is done by hand afterwards, and bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_call_see_mm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallSeeMmBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first required view that is missing.
        String missingId;
        missingId: {
            // missingId is set before each lookup so that a break leaves it naming the view not
            // found. The included layouts come first here, so load_fail is the first ID checked.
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

            missingId = "materialArv";
            AutoRecyclerView materialArv = rootView.findViewById(R.id.material_arv);
            if (materialArv == null) {
                break missingId;
            }

            missingId = "materialNum";
            TextView materialNum = rootView.findViewById(R.id.material_num);
            if (materialNum == null) {
                break missingId;
            }

            missingId = "okLayout";
            MyScrollView okLayout = rootView.findViewById(R.id.ok_layout);
            if (okLayout == null) {
                break missingId;
            }

            missingId = "stageArv";
            AutoRecyclerView stageArv = rootView.findViewById(R.id.stage_arv);
            if (stageArv == null) {
                break missingId;
            }

            missingId = "stateBar";
            View stateBar = rootView.findViewById(R.id.state_bar);
            if (stateBar == null) {
                break missingId;
            }

            missingId = "titleLayout";
            View titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

            // Casts the root to AutoLinearLayout, so a layout whose top element is another type
            // fails here with ClassCastException.
            return new ActivityCallSeeMmBinding((AutoLinearLayout) rootView, binding_loadFail,
                    binding_loading, materialArv, materialNum, okLayout, stageArv, stateBar,
                    binding_titleLayout);
        }
        // Reached only through a break. Example: if load_fail, loading and material_arv are found
        // but material_num is absent, the message is "Missing required view with ID: materialNum".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
