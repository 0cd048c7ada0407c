/*
 * Binds the activity_call_bill_am layout's views to typed, final fields that are set once in the
 * constructor and never change. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up thirteen views in a fixed order, turning the load_fail, loading and
 * title_layout includes into binding objects of their own. It builds the binding only when every
 * lookup found a view, and otherwise throws a NullPointerException that names the first field it
 * could not fill.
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

public final class ActivityCallBillAmBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to AutoLinearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Holds the included layout's own binding, so its inner views are reached through it rather than
   * through the root.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final MyScrollView okLayout;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final AutoLinearLayout priceBottomLayout;

  @NonNull
  public final View split;

  @NonNull
  public final AutoRecyclerView stageArv;

  @NonNull
  public final TextView stageTitle;

  @NonNull
  public final View stateBar;

  @NonNull
  public final RKAnimationButton submitBut;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  @NonNull
  public final TextView totalPrice;

  private ActivityCallBillAmBinding(@NonNull AutoLinearLayout rootView,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull MyScrollView okLayout, @NonNull TextView prefix,
      @NonNull AutoLinearLayout priceBottomLayout, @NonNull View split,
      @NonNull AutoRecyclerView stageArv, @NonNull TextView stageTitle, @NonNull View stateBar,
      @NonNull RKAnimationButton submitBut, @NonNull TextView subtitle,
      @NonNull TitleLayoutNoRootidBinding titleLayout, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.prefix = prefix;
    this.priceBottomLayout = priceBottomLayout;
    this.split = split;
    this.stageArv = stageArv;
    this.stageTitle = stageTitle;
    this.stateBar = stateBar;
    this.submitBut = submitBut;
    this.subtitle = subtitle;
    this.titleLayout = titleLayout;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters by a
   * container.
   */
  @NonNull
  public static ActivityCallBillAmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBillAmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout's own root rather than the parent;
    // attaching is done separately below, so bind always searches the new tree.
    View root = inflater.inflate(R.layout.activity_call_bill_am, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBillAmBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: any null lookup jumps past the return to the throw at the end, with missingId
    // still naming the view that failed.
    missingId: {
      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Built only after the null check, so the included layout's bind never receives null.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "okLayout";
      // findViewById returns a generic type, so a view with this ID but another class fails with
      // ClassCastException here, not with the missing-view message.
      MyScrollView okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "prefix";
      TextView prefix = rootView.findViewById(R.id.prefix);
      if (prefix == null) {
        break missingId;
      }

      missingId = "priceBottomLayout";
      AutoLinearLayout priceBottomLayout = rootView.findViewById(R.id.price_bottom_layout);
      if (priceBottomLayout == null) {
        break missingId;
      }

      missingId = "split";
      View split = rootView.findViewById(R.id.split);
      if (split == null) {
        break missingId;
      }

      missingId = "stageArv";
      AutoRecyclerView stageArv = rootView.findViewById(R.id.stage_arv);
      if (stageArv == null) {
        break missingId;
      }

      missingId = "stageTitle";
      TextView stageTitle = rootView.findViewById(R.id.stage_title);
      if (stageTitle == null) {
        break missingId;
      }

      missingId = "stateBar";
      View stateBar = rootView.findViewById(R.id.state_bar);
      if (stateBar == null) {
        break missingId;
      }

      missingId = "submitBut";
      RKAnimationButton submitBut = rootView.findViewById(R.id.submit_but);
      if (submitBut == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      // The title bar is also an include and gets its own binding, as loadFail and loading do.
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      missingId = "totalPrice";
      TextView totalPrice = rootView.findViewById(R.id.total_price);
      if (totalPrice == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned views; the root cast fails if the layout's
      // top view is not an AutoLinearLayout.
      return new ActivityCallBillAmBinding((AutoLinearLayout) rootView, binding_loadFail,
          binding_loading, okLayout, prefix, priceBottomLayout, split, stageArv, stageTitle,
          stateBar, submitBut, subtitle, binding_titleLayout, totalPrice);
    }
    // For instance, if the layout lacked split, five lookups succeed, missingId is "split" when
    // the null is seen, and the exception reads "Missing required view with ID: split".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
