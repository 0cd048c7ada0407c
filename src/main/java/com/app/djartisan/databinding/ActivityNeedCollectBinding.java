/*
 * Holds typed references to the views of the activity_need_collect layout so callers can use them
 * without repeated id lookups. Both inflate methods end in bind, and bind can also be called on a
 * tree that is already inflated. Bind finds each required view by id, wraps the three included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. Bind
 * either returns a holder whose final fields are all non-null or throws, naming the first view it
 * could not find. The holder keeps no other state, so its references stay tied to the one view
 * tree it was built from.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.app.djartisan.common.widget.CalculatorView;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.soltatro.library.widget.view.NoScrollViewPager;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityNeedCollectBinding implements ViewBinding {
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoLinearLayout bottomLayout;
    @NonNull
    public final RKAnimationButton butBase;
    @NonNull
    public final RKAnimationButton butCalculator;
    @NonNull
    public final RKAnimationButton butCustom;
    @NonNull
    public final RKAnimationButton butHouseSpace;
    @NonNull
    public final RKAnimationButton butNeedCollectStep;
    @NonNull
    public final CalculatorView calculatorView;
    @NonNull
    public final ImageView imgLeftClose;
    @NonNull
    public final AutoLinearLayout layoutButBase;
    @NonNull
    public final AutoLinearLayout layoutButCustom;
    @NonNull
    public final AutoLinearLayout layoutButHouseSpace;
    @NonNull
    public final AutoRelativeLayout layoutCalculatorView;
    @NonNull
    public final AutoLinearLayout layoutTabTitle;
    /**
     * This field, loadingView and titleLayout hold binding objects for included layouts rather
     * than views, so their inner views are reached through those objects' own fields.
     */
    @NonNull
    public final LoadFailedViewNoRootidBinding loadFailedView;
    @NonNull
    public final LoadingViewNoRootidBinding loadingView;
    @NonNull
    public final AutoRelativeLayout okLayout;
    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;
    @NonNull
    public final NoScrollViewPager viewpager;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so each stored
     * field is non-null as annotated.
     */
    private ActivityNeedCollectBinding(@NonNull AutoRelativeLayout rootView,
                                       @NonNull AutoLinearLayout bottomLayout,
                                       @NonNull RKAnimationButton butBase,
                                       @NonNull RKAnimationButton butCalculator,
                                       @NonNull RKAnimationButton butCustom,
                                       @NonNull RKAnimationButton butHouseSpace,
                                       @NonNull RKAnimationButton butNeedCollectStep,
                                       @NonNull CalculatorView calculatorView,
                                       @NonNull ImageView imgLeftClose,
                                       @NonNull AutoLinearLayout layoutButBase,
                                       @NonNull AutoLinearLayout layoutButCustom,
                                       @NonNull AutoLinearLayout layoutButHouseSpace,
                                       @NonNull AutoRelativeLayout layoutCalculatorView,
                                       @NonNull AutoLinearLayout layoutTabTitle,
                                       @NonNull LoadFailedViewNoRootidBinding loadFailedView,
                                       @NonNull LoadingViewNoRootidBinding loadingView,
                                       @NonNull AutoRelativeLayout okLayout,
                                       @NonNull TitleLayoutNoRootidBinding titleLayout,
                                       @NonNull NoScrollViewPager viewpager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.butBase = butBase;
        this.butCalculator = butCalculator;
        this.butCustom = butCustom;
        this.butHouseSpace = butHouseSpace;
        this.butNeedCollectStep = butNeedCollectStep;
        this.calculatorView = calculatorView;
        this.imgLeftClose = imgLeftClose;
        this.layoutButBase = layoutButBase;
        this.layoutButCustom = layoutButCustom;
        this.layoutButHouseSpace = layoutButHouseSpace;
        this.layoutCalculatorView = layoutCalculatorView;
        this.layoutTabTitle = layoutTabTitle;
        this.loadFailedView = loadFailedView;
        this.loadingView = loadingView;
        this.okLayout = okLayout;
        this.titleLayout = titleLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNeedCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNeedCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true. A given parent still
        // lets the inflater build layout parameters, and because nothing is attached yet, the
        // inflater returns the new root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_need_collect, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNeedCollectBinding bind(@NonNull View rootView) {
        // Set to a field name before each lookup, so that after an early exit it still names the
        // view that was not found.
        String missing;
        // Any break leaves this labeled block before the constructor call and falls through to the
        // throw. Reaching the return means every lookup succeeded.
        missingId:
        {
            missing = "bottomLayout";
            // findViewById searches rootView and all its descendants, so a view with this id
            // anywhere in the tree passes. The generic return is cast to the declared type on
            // assignment, so a view of another type throws ClassCastException here.
            AutoLinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
            if (bottomLayout == null) {
                break missingId;
            }

            missing = "butBase";
            RKAnimationButton butBase = rootView.findViewById(R.id.but_base);
            if (butBase == null) {
                break missingId;
            }

            missing = "butCalculator";
            RKAnimationButton butCalculator = rootView.findViewById(R.id.but_calculator);
            if (butCalculator == null) {
                break missingId;
            }

            missing = "butCustom";
            RKAnimationButton butCustom = rootView.findViewById(R.id.but_custom);
            if (butCustom == null) {
                break missingId;
            }

            missing = "butHouseSpace";
            RKAnimationButton butHouseSpace = rootView.findViewById(R.id.but_house_space);
            if (butHouseSpace == null) {
                break missingId;
            }

            missing = "butNeedCollectStep";
            RKAnimationButton butNeedCollectStep = rootView.findViewById(R.id.but_need_collect_step);
            if (butNeedCollectStep == null) {
                break missingId;
            }

            missing = "calculatorView";
            CalculatorView calculatorView = rootView.findViewById(R.id.calculatorView);
            if (calculatorView == null) {
                break missingId;
            }

            missing = "imgLeftClose";
            ImageView imgLeftClose = rootView.findViewById(R.id.img_left_close);
            if (imgLeftClose == null) {
                break missingId;
            }

            missing = "layoutButBase";
            AutoLinearLayout layoutButBase = rootView.findViewById(R.id.layout_but_base);
            if (layoutButBase == null) {
                break missingId;
            }

            missing = "layoutButCustom";
            AutoLinearLayout layoutButCustom = rootView.findViewById(R.id.layout_but_custom);
            if (layoutButCustom == null) {
                break missingId;
            }

            missing = "layoutButHouseSpace";
            AutoLinearLayout layoutButHouseSpace = rootView.findViewById(R.id.layout_but_house_space);
            if (layoutButHouseSpace == null) {
                break missingId;
            }

            missing = "layoutCalculatorView";
            AutoRelativeLayout layoutCalculatorView = rootView.findViewById(R.id.layout_calculatorView);
            if (layoutCalculatorView == null) {
                break missingId;
            }

            missing = "layoutTabTitle";
            AutoLinearLayout layoutTabTitle = rootView.findViewById(R.id.layout_tab_title);
            if (layoutTabTitle == null) {
                break missingId;
            }

            missing = "loadFailedView";
            // The included layout is found as a plain View and null-checked first. Only then is it
            // handed to that layout's own bind, so its inner views also get typed references.
            View loadFailedView = rootView.findViewById(R.id.load_failed_view);
            if (loadFailedView == null) {
                break missingId;
            }
            LoadFailedViewNoRootidBinding binding_loadFailedView = LoadFailedViewNoRootidBinding.bind(loadFailedView);

            missing = "loadingView";
            View loadingView = rootView.findViewById(R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);

            missing = "okLayout";
            AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
            if (okLayout == null) {
                break missingId;
            }

            missing = "titleLayout";
            View titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

            missing = "viewpager";
            NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be an AutoRelativeLayout. A root of another
            // type fails with ClassCastException even after all id checks pass.
            return new ActivityNeedCollectBinding((AutoRelativeLayout) rootView, bottomLayout,
                    butBase, butCalculator, butCustom,
                    butHouseSpace, butNeedCollectStep, calculatorView,
                    imgLeftClose, layoutButBase, layoutButCustom,
                    layoutButHouseSpace, layoutCalculatorView, layoutTabTitle,
                    binding_loadFailedView, binding_loadingView, okLayout,
                    binding_titleLayout, viewpager);
        }
        // Checks run in field order and stop at the first absence. For example, if bottom_layout,
        // but_base and but_calculator exist but but_custom does not, the fourth check breaks with
        // missing equal to "butCustom", and the message reads "Missing required view with ID:
        // butCustom". The message gives the field name, not the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
