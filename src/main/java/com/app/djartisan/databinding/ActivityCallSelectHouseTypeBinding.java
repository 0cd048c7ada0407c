/*
 * Holds typed references to the views of the activity_call_select_house_type layout, so callers
 * never look them up by ID. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each required child under the root, wraps the three included
 * sub-layouts in their own binding objects, and fills the final fields through the private
 * constructor. If any child is not found, bind throws a NullPointerException, so every instance
 * that exists has all fields non-null.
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
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Every field is final and assigned once, and the constructor is private, so bind is the only way
 * to get an instance.
 */
public final class ActivityCallSelectHouseTypeBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot; bind fills it by casting the view it was given.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final TextView housePrefix;

    @NonNull
    public final TextView household;

    /**
     * Included sub-layout, held as its own binding object rather than as a raw View, so its
     * children are reached through this object's fields.
     */
    @NonNull
    public final LoadFailedViewNoRootidBinding loadFail;

    @NonNull
    public final LoadingViewNoRootidBinding loading;

    @NonNull
    public final AutoLinearLayout okLayout;

    @NonNull
    public final TextView pageContent;

    @NonNull
    public final CommonRecyclerView pageCrv;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final RKAnimationButton selectHouseType;

    @NonNull
    public final AutoLinearLayout selectHouseholdLayout;

    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;

    /**
     * Called only from bind, after every lookup has succeeded; it stores the arguments unchanged.
     */
    private ActivityCallSelectHouseTypeBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView housePrefix,
            @NonNull TextView household, @NonNull LoadFailedViewNoRootidBinding loadFail,
            @NonNull LoadingViewNoRootidBinding loading, @NonNull AutoLinearLayout okLayout,
            @NonNull TextView pageContent, @NonNull CommonRecyclerView pageCrv, @NonNull TextView pageTitle,
            @NonNull RKAnimationButton selectHouseType, @NonNull AutoLinearLayout selectHouseholdLayout,
            @NonNull TitleLayoutNoRootidBinding titleLayout) {
        this.rootView = rootView;
        this.housePrefix = housePrefix;
        this.household = household;
        this.loadFail = loadFail;
        this.loading = loading;
        this.okLayout = okLayout;
        this.pageContent = pageContent;
        this.pageCrv = pageCrv;
        this.pageTitle = pageTitle;
        this.selectHouseType = selectHouseType;
        this.selectHouseholdLayout = selectHouseholdLayout;
        this.titleLayout = titleLayout;
    }

    /**
     * Narrows the ViewBinding return type to AutoLinearLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached.
     */
    @NonNull
    public static ActivityCallSelectHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly for
     * addView.
     */
    @NonNull
    public static ActivityCallSelectHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root rather than the
        // parent, while the parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_call_select_house_type, parent, false);
        // Attaching by hand afterwards keeps root pointing at the inflated view, which bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these IDs, not only one from inflate; lookups run in the
     * written order and the first missing view ends the search.
     */
    @NonNull
    public static ActivityCallSelectHouseTypeBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first view that is missing, reported in the exception
        String missingName;
        // The labeled block lets each failed lookup jump past the constructor call straight to the
        // throw.
        missingId: {
            // id and missingName are set before each lookup so that, on break, they still name the
            // view that was not found; e.g. if house_prefix and household exist but load_fail does
            // not, the message ends in "loadFail".
            id = R.id.house_prefix;
            missingName = "housePrefix";
            TextView housePrefix = rootView.findViewById(id);
            if (housePrefix == null) {
                break missingId;
            }

            id = R.id.household;
            missingName = "household";
            TextView household = rootView.findViewById(id);
            if (household == null) {
                break missingId;
            }

            id = R.id.load_fail;
            missingName = "loadFail";
            View loadFail = rootView.findViewById(id);
            if (loadFail == null) {
                break missingId;
            }
            // The include is wrapped only after its null check, so the sub-binding's bind never
            // receives null.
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
            AutoLinearLayout okLayout = rootView.findViewById(id);
            if (okLayout == null) {
                break missingId;
            }

            id = R.id.page_content;
            missingName = "pageContent";
            TextView pageContent = rootView.findViewById(id);
            if (pageContent == null) {
                break missingId;
            }

            id = R.id.page_crv;
            missingName = "pageCrv";
            CommonRecyclerView pageCrv = rootView.findViewById(id);
            if (pageCrv == null) {
                break missingId;
            }

            id = R.id.page_title;
            missingName = "pageTitle";
            TextView pageTitle = rootView.findViewById(id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.select_house_type;
            missingName = "selectHouseType";
            RKAnimationButton selectHouseType = rootView.findViewById(id);
            if (selectHouseType == null) {
                break missingId;
            }

            id = R.id.select_household_layout;
            missingName = "selectHouseholdLayout";
            AutoLinearLayout selectHouseholdLayout = rootView.findViewById(id);
            if (selectHouseholdLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            missingName = "titleLayout";
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

            // The cast throws ClassCastException if the root is not an AutoLinearLayout, even
            // after every child lookup succeeded.
            return new ActivityCallSelectHouseTypeBinding((AutoLinearLayout) rootView, housePrefix,
                    household, binding_loadFail, binding_loading, okLayout, pageContent, pageCrv,
                    pageTitle, selectHouseType, selectHouseholdLayout, binding_titleLayout);
        }
        // Reached only through a break; the message carries the field name recorded just before
        // the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
