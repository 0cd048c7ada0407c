/*
 * Maps the views of the activity_call_bill_mm layout onto final fields of one binding object.
 * inflate builds the layout, can add it to a parent, and then calls bind on the inflated root.
 * bind checks eight IDs in order, wraps the three included layouts in their own bindings, and
 * constructs the object only if every check passes. The first missing ID instead ends the search
 * with a NullPointerException naming that field.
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
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityCallBillMmBinding implements ViewBinding {
  /**
   * Private, readable through getRoot; bind casts the given root to AutoLinearLayout before
   * storing it.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView adjustStage;

  /**
   * A binding of the included load-failure layout, giving access to the views inside it.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final MyScrollView okLayout;

  @NonNull
  public final RKAnimationButton previewListBut;

  @NonNull
  public final AutoRecyclerView stageArv;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private ActivityCallBillMmBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView adjustStage, @NonNull LoadFailedViewNoRootidBinding loadFail,
      @NonNull LoadingViewNoRootidBinding loading, @NonNull MyScrollView okLayout,
      @NonNull RKAnimationButton previewListBut, @NonNull AutoRecyclerView stageArv,
      @NonNull View stateBar, @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.adjustStage = adjustStage;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.previewListBut = previewListBut;
    this.stageArv = stageArv;
    this.stateBar = stateBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBillMmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBillMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's root, not the
    // parent; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_call_bill_mm, parent, false);
    // Callers passing true must pass a non-null parent, as addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBillMmBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first, so a break from any null check leaves the name of the
    // failing field for the throw.
    missingId: {
      missingId = "adjustStage";
      // Unlike the sibling bindings, the first required view here is a plain TextView, checked
      // before the included layouts.
      TextView adjustStage = rootView.findViewById(R.id.adjust_stage);
      if (adjustStage == null) {
        break missingId;
      }

      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the include's bind always gets a real view.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "okLayout";
      MyScrollView okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "previewListBut";
      RKAnimationButton previewListBut = rootView.findViewById(R.id.preview_list_but);
      if (previewListBut == null) {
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityCallBillMmBinding((AutoLinearLayout) rootView, adjustStage, binding_loadFail,
          binding_loading, okLayout, previewListBut, stageArv, stateBar, binding_titleLayout);
    }
    // For example, a layout without stage_arv passes five checks, sets missingId to "stageArv",
    // breaks, and throws "Missing required view with ID: stageArv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
