/*
 * Gives typed access to the views of the house-space screen, so callers don't have to look them up
 * again. Either inflate method builds the view tree from R.layout.activity_house_space and passes
 * its root to bind. bind finds each ID, wraps the three included layouts (loading, load failure,
 * title) in their own binding objects, and hands everything to the private constructor. Every
 * field is final and set once there, so the holder never changes after bind returns.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityHouseSpaceBinding implements ViewBinding {
  /**
   * Typed as AutoRelativeLayout because bind casts the root to that class, so getRoot can return
   * the specific type instead of plain View.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final RKAnimationButton butCalculator;

  @NonNull
  public final RKAnimationButton butHouseSpaceSave;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final ImageView imgLeftClose;

  @NonNull
  public final AutoLinearLayout layoutBottom;

  @NonNull
  public final AutoRelativeLayout layoutCalculatorView;

  /**
   * Holds the binding object of the included load-failed layout, not the view itself; that
   * layout's children are reached through it.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFailedView;

  @NonNull
  public final LoadingViewNoRootidBinding loadingView;

  @NonNull
  public final AutoRelativeLayout okLayout;

  @NonNull
  public final AutoRecyclerView rcHouseSpace;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityHouseSpaceBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull RKAnimationButton butCalculator, @NonNull RKAnimationButton butHouseSpaceSave,
      @NonNull CalculatorView calculatorView, @NonNull ImageView imgLeftClose,
      @NonNull AutoLinearLayout layoutBottom, @NonNull AutoRelativeLayout layoutCalculatorView,
      @NonNull LoadFailedViewNoRootidBinding loadFailedView, @NonNull LoadingViewNoRootidBinding loadingView,
      @NonNull AutoRelativeLayout okLayout, @NonNull AutoRecyclerView rcHouseSpace,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.butCalculator = butCalculator;
    this.butHouseSpaceSave = butHouseSpaceSave;
    this.calculatorView = calculatorView;
    this.imgLeftClose = imgLeftClose;
    this.layoutBottom = layoutBottom;
    this.layoutCalculatorView = layoutCalculatorView;
    this.loadFailedView = loadFailedView;
    this.loadingView = loadingView;
    this.okLayout = okLayout;
    this.rcHouseSpace = rcHouseSpace;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityHouseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the check below; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_house_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseSpaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the exception below.
    String missingId;
    // Views are resolved in a fixed order and only the first absent one is reported: if both
    // butCalculator and okLayout were missing, the message would name butCalculator only.
    missingId: {
      RKAnimationButton butCalculator = rootView.findViewById(R.id.but_calculator);
      if (butCalculator == null) {
        missingId = "butCalculator";
        break missingId;
      }
      RKAnimationButton butHouseSpaceSave = rootView.findViewById(R.id.but_house_space_save);
      if (butHouseSpaceSave == null) {
        missingId = "butHouseSpaceSave";
        break missingId;
      }
      CalculatorView calculatorView = rootView.findViewById(R.id.calculatorView);
      if (calculatorView == null) {
        missingId = "calculatorView";
        break missingId;
      }
      ImageView imgLeftClose = rootView.findViewById(R.id.img_left_close);
      if (imgLeftClose == null) {
        missingId = "imgLeftClose";
        break missingId;
      }
      AutoLinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }
      AutoRelativeLayout layoutCalculatorView = rootView.findViewById(R.id.layout_calculatorView);
      if (layoutCalculatorView == null) {
        missingId = "layoutCalculatorView";
        break missingId;
      }
      // Included layouts are fetched as plain View and then bound through their own binding class,
      // so a missing include is reported here under this class's field name.
      View loadFailedView = rootView.findViewById(R.id.load_failed_view);
      if (loadFailedView == null) {
        missingId = "loadFailedView";
        break missingId;
      }
      LoadFailedViewNoRootidBinding binding_loadFailedView = LoadFailedViewNoRootidBinding.bind(loadFailedView);
      View loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);
      AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        missingId = "okLayout";
        break missingId;
      }
      AutoRecyclerView rcHouseSpace = rootView.findViewById(R.id.rc_house_space);
      if (rcHouseSpace == null) {
        missingId = "rcHouseSpace";
        break missingId;
      }
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);
      // The cast runs only after every lookup succeeded; a root that is not an AutoRelativeLayout
      // fails with ClassCastException instead of the missing-ID error.
      return new ActivityHouseSpaceBinding((AutoRelativeLayout) rootView, butCalculator,
          butHouseSpaceSave, calculatorView, imgLeftClose, layoutBottom, layoutCalculatorView,
          binding_loadFailedView, binding_loadingView, okLayout, rcHouseSpace, binding_titleLayout);
    }
    // Reached only through a break, so missingId is always assigned; the message carries the field
    // name, not the resource name, e.g. layoutCalculatorView for R.id.layout_calculatorView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
