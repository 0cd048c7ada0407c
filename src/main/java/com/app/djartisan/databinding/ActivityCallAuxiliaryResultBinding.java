/*
 * Wraps the activity_call_auxiliary_result layout in an object whose final fields point straight
 * at its views, so callers need no repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required view by ID, wraps the three included
 * layouts in their own binding objects, and calls the private constructor only once every lookup
 * has succeeded. If a view is absent, bind stops there and throws a NullPointerException naming
 * that field, so a finished binding never holds a null field.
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
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityCallAuxiliaryResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind requires this view to be an AutoLinearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * A binding of an included layout rather than a plain view, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final AutoLinearLayout totalPriceLayout;

  @NonNull
  public final CommonRecyclerView virtualList;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityCallAuxiliaryResultBinding(@NonNull AutoLinearLayout rootView,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull AutoLinearLayout okLayout, @NonNull TextView prefix, @NonNull View stateBar,
      @NonNull TitleLayoutNoRootidBinding titleLayout, @NonNull TextView totalPrice,
      @NonNull AutoLinearLayout totalPriceLayout, @NonNull CommonRecyclerView virtualList) {
    this.rootView = rootView;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.prefix = prefix;
    this.stateBar = stateBar;
    this.titleLayout = titleLayout;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.virtualList = virtualList;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAuxiliaryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAuxiliaryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the layout's own root, and bind needs that root; the parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_call_auxiliary_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAuxiliaryResultBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records the field name before its lookup; a null result breaks out of this block
    // to the throw, skipping the later lookups and the return.
    missingId: {
      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // The included layout's bind runs only after its view was found, so it is never handed null.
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

      missingId = "prefix";
      TextView prefix = rootView.findViewById(R.id.prefix);
      if (prefix == null) {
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

      missingId = "totalPrice";
      TextView totalPrice = rootView.findViewById(R.id.total_price);
      if (totalPrice == null) {
        break missingId;
      }

      missingId = "totalPriceLayout";
      AutoLinearLayout totalPriceLayout = rootView.findViewById(R.id.total_price_layout);
      if (totalPriceLayout == null) {
        break missingId;
      }

      missingId = "virtualList";
      CommonRecyclerView virtualList = rootView.findViewById(R.id.virtual_list);
      if (virtualList == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the root is not an AutoLinearLayout.
      return new ActivityCallAuxiliaryResultBinding((AutoLinearLayout) rootView, binding_loadFail,
          binding_loading, okLayout, prefix, stateBar, binding_titleLayout, totalPrice,
          totalPriceLayout, virtualList);
    }
    // For example, with no total_price view in the layout, the first six checks pass, missingId
    // becomes "totalPrice", and the message reads "Missing required view with ID: totalPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
