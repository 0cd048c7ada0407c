/*
 * Holds typed references to the views of the activity_call_operate layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up each required child by ID, wraps the three included layouts in their own
 * binding objects, and passes everything to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. Every reference is final and set once, so a binding stays
 * tied to the tree it was built from.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityCallOperateBinding implements ActivityBinding {

    /**
     * The layout's outermost view, kept private and reachable only through getRoot, which
     * overrides the ActivityBinding method.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoRecyclerView billList;

    @NonNull
    public final TextView billTitle;

    @NonNull
    public final RKAnimationButton but;

    @NonNull
    public final AutoLinearLayout eventsLayout;

    @NonNull
    public final AutoRecyclerView eventsList;

    @NonNull
    public final TextView introduce;

    /**
     * Holds a binding object built from the load_fail view rather than the view itself; loading
     * and titleLayout are handled the same way.
     */
    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    @NonNull
    public final LoadingViewNoRootidBinding loading;

    @NonNull
    public final AutoLinearLayout mainLayout;

    @NonNull
    public final MyScrollView myScrollView;

    @NonNull
    public final AutoRelativeLayout okLayout;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View statueBar;

    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;

    /**
     * Private so that instances come only from bind, after every argument has been found.
     */
    private ActivityCallOperateBinding(@NonNull AutoLinearLayout rootView,
            @NonNull AutoRecyclerView billList,
            @NonNull TextView billTitle,
            @NonNull RKAnimationButton but,
            @NonNull AutoLinearLayout eventsLayout,
            @NonNull AutoRecyclerView eventsList,
            @NonNull TextView introduce,
            @NonNull LoadFailedViewNoRootidBinding loadFail,
            @NonNull LoadingViewNoRootidBinding loading,
            @NonNull AutoLinearLayout mainLayout,
            @NonNull MyScrollView myScrollView,
            @NonNull AutoRelativeLayout okLayout,
            @NonNull View statueBar,
            @NonNull TitleLayoutNoRootidBinding titleLayout) {
        this.rootView = rootView;
        this.billList = billList;
        this.billTitle = billTitle;
        this.but = but;
        this.eventsLayout = eventsLayout;
        this.eventsList = eventsList;
        this.introduce = introduce;
        this.loadFail = loadFail;
        this.loading = loading;
        this.mainLayout = mainLayout;
        this.myScrollView = myScrollView;
        this.okLayout = okLayout;
        this.statueBar = statueBar;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build layout parameters for
        // the root; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root rather than the
        // parent, which bind needs. Attaching is then done by hand below. Passing parent still
        // lets the inflater create layout parameters suited to that container.
        View root = inflater.inflate(R.layout.activity_call_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that already holds this layout, not only one made by inflate. Lookups
     * run in field order and stop at the first absent ID.
     */
    @NonNull
    public static ActivityCallOperateBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first required view that is missing.
        String missingId;
        missingId: {
            // missingId is set before each lookup, so at a break it already names the view that
            // failed. It holds the field name, such as "billList" for R.id.bill_list, not the
            // resource name.
            missingId = "billList";
            AutoRecyclerView billList = rootView.findViewById(R.id.bill_list);
            if (billList == null) {
                break missingId;
            }

            missingId = "billTitle";
            TextView billTitle = rootView.findViewById(R.id.bill_title);
            if (billTitle == null) {
                break missingId;
            }

            missingId = "but";
            RKAnimationButton but = rootView.findViewById(R.id.but);
            if (but == null) {
                break missingId;
            }

            missingId = "eventsLayout";
            AutoLinearLayout eventsLayout = rootView.findViewById(R.id.events_layout);
            if (eventsLayout == null) {
                break missingId;
            }

            missingId = "eventsList";
            AutoRecyclerView eventsList = rootView.findViewById(R.id.events_list);
            if (eventsList == null) {
                break missingId;
            }

            missingId = "introduce";
            TextView introduce = rootView.findViewById(R.id.introduce);
            if (introduce == null) {
                break missingId;
            }

            missingId = "loadFail";
            View loadFail = rootView.findViewById(R.id.load_fail);
            if (loadFail == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before any later lookup
            // runs.
            LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

            missingId = "loading";
            View loading = rootView.findViewById(R.id.loading);
            if (loading == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

            missingId = "mainLayout";
            AutoLinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
            if (mainLayout == null) {
                break missingId;
            }

            missingId = "myScrollView";
            MyScrollView myScrollView = rootView.findViewById(R.id.my_scroll_view);
            if (myScrollView == null) {
                break missingId;
            }

            missingId = "okLayout";
            AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
            if (okLayout == null) {
                break missingId;
            }

            missingId = "statueBar";
            View statueBar = rootView.findViewById(R.id.statue_bar);
            if (statueBar == null) {
                break missingId;
            }

            missingId = "titleLayout";
            View titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

            // The cast assumes the layout root is an AutoLinearLayout; a root of any other type
            // fails here with ClassCastException instead of the message below.
            return new ActivityCallOperateBinding((AutoLinearLayout) rootView, billList, billTitle,
                    but, eventsLayout, eventsList, introduce, binding_loadFail, binding_loading,
                    mainLayout, myScrollView, okLayout, statueBar, binding_titleLayout);
        }
        // Reached only through a break. Example: if bill_list and bill_title are found but but is
        // absent, missingId holds "but" and the message reads "Missing required view with ID:
        // but".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
