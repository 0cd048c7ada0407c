/*
 * Gives typed access to the views of the activity_call_service_process layout. The inflate
 * overloads build that layout and hand its root to bind. bind finds seven required children in a
 * fixed order, turns the three included sub-layouts into their own bindings, and passes everything
 * to the private constructor. The first child it cannot find aborts binding with a
 * NullPointerException that names the matching field.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

/**
 * All fields are final and set once by the private constructor, which bind alone calls.
 */
public final class ActivityCallServiceProcessBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    @NonNull
    public final LoadingViewNoRootidBinding loading;

    /**
     * Here okLayout is a MyScrollView; bind assigns the lookup result to that type, so a different
     * view class under ok_layout fails with ClassCastException.
     */
    @NonNull
    public final MyScrollView okLayout;

    @NonNull
    public final RKAnimationButton sendToUser;

    @NonNull
    public final AutoRecyclerView serviceArv;

    /**
     * Kept as a plain View, so any view class under state_bar is accepted.
     */
    @NonNull
    public final View stateBar;

    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;

    /**
     * Receives values that bind has already null-checked and stores them as given.
     */
    private ActivityCallServiceProcessBinding(@NonNull AutoLinearLayout rootView,
            @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
            @NonNull MyScrollView okLayout, @NonNull RKAnimationButton sendToUser,
            @NonNull AutoRecyclerView serviceArv, @NonNull View stateBar,
            @NonNull TitleLayoutNoRootidBinding titleLayout) {
        this.rootView = rootView;
        this.loadFail = loadFail;
        this.loading = loading;
        this.okLayout = okLayout;
        this.sendToUser = sendToUser;
        this.serviceArv = serviceArv;
        this.stateBar = stateBar;
        this.titleLayout = titleLayout;
    }

    /**
     * Returns the same root instance that bind cast to AutoLinearLayout.
     */
    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallServiceProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root is neither attached nor given
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallServiceProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is this layout's root; the parent, if any, only
        // supplies layout parameters until addView runs below.
        View root = inflater.inflate(R.layout.activity_call_service_process, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The check order sets which missing view is reported: with load_fail, loading and ok_layout
     * present but send_to_user absent, the exception names "sendToUser" and the later IDs are
     * never looked up.
     */
    @NonNull
    public static ActivityCallServiceProcessBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first view that is missing, reported in the exception
        String missingName;
        // A break from this block skips the constructor call and lands on the throw.
        missingId: {
            id = R.id.load_fail;
            missingName = "loadFail";
            View loadFail = rootView.findViewById(id);
            if (loadFail == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind always gets a real view.
            LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

            id = R.id.loading;
            missingName = "loading";
            View loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

            id = R.id.ok_layout;
            missingName = "okLayout";
            MyScrollView okLayout = rootView.findViewById(id);
            if (okLayout == null) {
                break missingId;
            }

            id = R.id.send_to_user;
            missingName = "sendToUser";
            RKAnimationButton sendToUser = rootView.findViewById(id);
            if (sendToUser == null) {
                break missingId;
            }

            id = R.id.service_arv;
            missingName = "serviceArv";
            AutoRecyclerView serviceArv = rootView.findViewById(id);
            if (serviceArv == null) {
                break missingId;
            }

            id = R.id.state_bar;
            missingName = "stateBar";
            View stateBar = rootView.findViewById(id);
            if (stateBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            missingName = "titleLayout";
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

            // The root cast happens last, so a root of another class fails with ClassCastException
            // only after every child was found.
            return new ActivityCallServiceProcessBinding((AutoLinearLayout) rootView, binding_loadFail,
                    binding_loading, okLayout, sendToUser, serviceArv, stateBar, binding_titleLayout);
        }
        // missingName still holds the field name assigned just before the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
