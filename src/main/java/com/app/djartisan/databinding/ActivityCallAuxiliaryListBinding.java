/*
 * Binds the activity_call_auxiliary_list layout, which includes the loadFail, loading and
 * titleLayout sub-layouts along with a list, a button, a container and a plain state-bar View.
 * inflate creates the tree and passes it to bind, which finds each view by id, wraps the included
 * ones in their own bindings, and hands everything to the private constructor. getRoot then
 * returns the outer AutoLinearLayout.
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
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityCallAuxiliaryListBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Nested bindings: callers reach the inner views through loadFail, loading and titleLayout
   * rather than through fields of this class.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final RKAnimationButton seeCostListBut;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  @NonNull
  public final CommonRecyclerView virtualList;

  /**
   * rootView and okLayout are both AutoLinearLayout, so passing them in swapped order would
   * compile yet make getRoot return the inner container.
   */
  private ActivityCallAuxiliaryListBinding(@NonNull AutoLinearLayout rootView,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull AutoLinearLayout okLayout, @NonNull RKAnimationButton seeCostListBut, @NonNull View stateBar,
      @NonNull TitleLayoutNoRootidBinding titleLayout, @NonNull CommonRecyclerView virtualList) {
    this.rootView = rootView;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.seeCostListBut = seeCostListBut;
    this.stateBar = stateBar;
    this.titleLayout = titleLayout;
    this.virtualList = virtualList;
  }

  @NonNull
  public static ActivityCallAuxiliaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAuxiliaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies LayoutParams to the inflated root; it must be non-null if
    // attachToParent is true because the root is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_call_auxiliary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAuxiliaryListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its field name.
    String missingId;
    missingId: {
      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its root is found, so it is built even if a
      // later lookup such as virtual_list fails and the method throws.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "okLayout";
      AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "seeCostListBut";
      RKAnimationButton seeCostListBut = rootView.findViewById(R.id.see_cost_list_but);
      if (seeCostListBut == null) {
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

      missingId = "virtualList";
      // The list is requested by id virtual_list, but the exception message would show the field
      // name virtualList if it were missing.
      CommonRecyclerView virtualList = rootView.findViewById(R.id.virtual_list);
      if (virtualList == null) {
        break missingId;
      }

      return new ActivityCallAuxiliaryListBinding((AutoLinearLayout) rootView, binding_loadFail,
          binding_loading, okLayout, seeCostListBut, stateBar, binding_titleLayout, virtualList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }
}
