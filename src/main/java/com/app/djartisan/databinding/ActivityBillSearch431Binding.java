/*
 * Binds the views of the activity_bill_search_431 layout to typed fields so callers can reach each
 * one without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds every required view by id, wraps the two included sub-layouts in their own bindings,
 * and passes everything to the private constructor. bind can also be called directly on a root
 * that is already inflated. The object holds only final references, so it reflects the tree as
 * found at bind time, and getRoot returns the outer AutoLinearLayout that the caller places on
 * screen.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance belongs to one inflated tree; binding the same root twice yields two objects that
 * refer to the same view instances.
 */
public final class ActivityBillSearch431Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete type; it is the same object bind
   * received, cast to AutoLinearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView autoRecyclerView;

  @NonNull
  public final RKAnimationRelativeLayout bottomLayout;

  @NonNull
  public final RKAnimationButton but;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RKAnimationFrameLayout cartLayout;

  @NonNull
  public final RKAnimationButton cartRed;

  @NonNull
  public final AutoLinearLayout dataLayout;

  @NonNull
  public final AutoLinearLayout delete;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final TextView goodFloat;

  @NonNull
  public final AutoRelativeLayout goodLayout;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final ImageView inventoryImage;

  /**
   * Holds a nested binding rather than a view: callers reach the included views through this
   * object, whose root is the view with id load_fail.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoLinearLayout mainLayout;

  @NonNull
  public final AutoLinearLayout moneyLayout;

  @NonNull
  public final RKAnimationButton noDataBut;

  @NonNull
  public final AutoLinearLayout noDataLayout;

  @NonNull
  public final TextView numEnd;

  @NonNull
  public final TextView numStart;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClearWriteEditText search;

  @NonNull
  public final AutoLinearLayout searchDataLayout;

  @NonNull
  public final RKAnimationLinearLayout searchLayout;

  @NonNull
  public final RKFlowLayout viewFlow;

  /**
   * Parameter order follows the alphabetical field order used in bind. Several parameters share a
   * type, such as TextView for cancel, goodFloat, goodsNum, numEnd and numStart, so swapping two
   * of them in the call would still compile but attach fields to the wrong views.
   */
  private ActivityBillSearch431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView autoRecyclerView, @NonNull RKAnimationRelativeLayout bottomLayout,
      @NonNull RKAnimationButton but, @NonNull TextView cancel, @NonNull RKAnimationFrameLayout cartLayout,
      @NonNull RKAnimationButton cartRed, @NonNull AutoLinearLayout dataLayout,
      @NonNull AutoLinearLayout delete, @NonNull GifImageView gifImageView, @NonNull TextView goodFloat,
      @NonNull AutoRelativeLayout goodLayout, @NonNull TextView goodsNum, @NonNull ImageView inventoryImage,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull AutoLinearLayout mainLayout, @NonNull AutoLinearLayout moneyLayout,
      @NonNull RKAnimationButton noDataBut, @NonNull AutoLinearLayout noDataLayout, @NonNull TextView numEnd,
      @NonNull TextView numStart, @NonNull SmartRefreshLayout refreshLayout, @NonNull ClearWriteEditText search,
      @NonNull AutoLinearLayout searchDataLayout, @NonNull RKAnimationLinearLayout searchLayout,
      @NonNull RKFlowLayout viewFlow) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.bottomLayout = bottomLayout;
    this.but = but;
    this.cancel = cancel;
    this.cartLayout = cartLayout;
    this.cartRed = cartRed;
    this.dataLayout = dataLayout;
    this.delete = delete;
    this.gifImageView = gifImageView;
    this.goodFloat = goodFloat;
    this.goodLayout = goodLayout;
    this.goodsNum = goodsNum;
    this.inventoryImage = inventoryImage;
    this.loadFail = loadFail;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.moneyLayout = moneyLayout;
    this.noDataBut = noDataBut;
    this.noDataLayout = noDataLayout;
    this.numEnd = numEnd;
    this.numStart = numStart;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchDataLayout = searchDataLayout;
    this.searchLayout = searchLayout;
    this.viewFlow = viewFlow;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied until
   * the view is added to some container.
   */
  @NonNull
  public static ActivityBillSearch431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSearch431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and then adds the root by hand; a non-null
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_bill_search_431, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an AutoLinearLayout because it is cast for the constructor; any other root
   * type throws ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityBillSearch431Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its field name.
    String missingId;
    // The labeled block turns each failed lookup into a jump to the single throw below, while
    // reaching the return inside the block skips that throw entirely.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent only the
      // alphabetically first is reported; for example, autoRecyclerView is named if it is among
      // them.
      missingId = "autoRecyclerView";
      AutoRecyclerView autoRecyclerView = rootView.findViewById(R.id.autoRecyclerView);
      if (autoRecyclerView == null) {
        break missingId;
      }

      // The message uses the field name, not the resource id: if bottom_layout is absent, the
      // exception reads "Missing required view with ID: bottomLayout".
      missingId = "bottomLayout";
      RKAnimationRelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "but";
      RKAnimationButton but = rootView.findViewById(R.id.but);
      if (but == null) {
        break missingId;
      }

      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "cartLayout";
      RKAnimationFrameLayout cartLayout = rootView.findViewById(R.id.cart_layout);
      if (cartLayout == null) {
        break missingId;
      }

      missingId = "cartRed";
      RKAnimationButton cartRed = rootView.findViewById(R.id.cart_red);
      if (cartRed == null) {
        break missingId;
      }

      missingId = "dataLayout";
      AutoLinearLayout dataLayout = rootView.findViewById(R.id.data_layout);
      if (dataLayout == null) {
        break missingId;
      }

      missingId = "delete";
      AutoLinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "gifImageView";
      GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
      if (gifImageView == null) {
        break missingId;
      }

      missingId = "goodFloat";
      TextView goodFloat = rootView.findViewById(R.id.good_float);
      if (goodFloat == null) {
        break missingId;
      }

      missingId = "goodLayout";
      AutoRelativeLayout goodLayout = rootView.findViewById(R.id.good_layout);
      if (goodLayout == null) {
        break missingId;
      }

      missingId = "goodsNum";
      TextView goodsNum = rootView.findViewById(R.id.goods_num);
      if (goodsNum == null) {
        break missingId;
      }

      missingId = "inventoryImage";
      ImageView inventoryImage = rootView.findViewById(R.id.inventoryImage);
      if (inventoryImage == null) {
        break missingId;
      }

      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then passed to its own binding's bind,
      // which runs its lookups on that subtree before any later lookup here.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Same wrapping as loadFail; this nested binding is built even if a later lookup in this
      // method fails.
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "mainLayout";
      AutoLinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "moneyLayout";
      AutoLinearLayout moneyLayout = rootView.findViewById(R.id.money_layout);
      if (moneyLayout == null) {
        break missingId;
      }

      missingId = "noDataBut";
      RKAnimationButton noDataBut = rootView.findViewById(R.id.no_data_but);
      if (noDataBut == null) {
        break missingId;
      }

      missingId = "noDataLayout";
      AutoLinearLayout noDataLayout = rootView.findViewById(R.id.no_data_layout);
      if (noDataLayout == null) {
        break missingId;
      }

      missingId = "numEnd";
      TextView numEnd = rootView.findViewById(R.id.num_end);
      if (numEnd == null) {
        break missingId;
      }

      missingId = "numStart";
      TextView numStart = rootView.findViewById(R.id.num_start);
      if (numStart == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "search";
      ClearWriteEditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchDataLayout";
      AutoLinearLayout searchDataLayout = rootView.findViewById(R.id.search_data_layout);
      if (searchDataLayout == null) {
        break missingId;
      }

      missingId = "searchLayout";
      RKAnimationLinearLayout searchLayout = rootView.findViewById(R.id.searchLayout);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "viewFlow";
      RKFlowLayout viewFlow = rootView.findViewById(R.id.view_flow);
      if (viewFlow == null) {
        break missingId;
      }

      // All twenty-six lookups have succeeded at this point; the constructor only stores the
      // results and does no further checks.
      return new ActivityBillSearch431Binding((AutoLinearLayout) rootView, autoRecyclerView,
          bottomLayout, but, cancel, cartLayout, cartRed, dataLayout, delete, gifImageView,
          goodFloat, goodLayout, goodsNum, inventoryImage, binding_loadFail, binding_loading,
          mainLayout, moneyLayout, noDataBut, noDataLayout, numEnd, numStart, refreshLayout, search,
          searchDataLayout, searchLayout, viewFlow);
    }
    // Reached only through a break, so missingId holds the name of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root passed to bind, typed as AutoLinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }
}
