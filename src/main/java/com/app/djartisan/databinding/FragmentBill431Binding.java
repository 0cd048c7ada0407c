/*
 * Binds the fragment_bill_431 layout, exposing its banners, bill entry rows, study list, refresh
 * and scroll containers, plus two embedded sub-layouts for loading and load failure. inflate
 * creates the tree and passes it to bind. bind resolves fourteen children in a fixed order and
 * stops at the first absent one with an exception naming it. The loading and load-failure children
 * are wrapped in their own binding classes, so their inner views are reached through loadFail and
 * loading rather than as plain views. Every field is final and non-null once construction
 * succeeds.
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
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentBill431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout billConstruction;

  @NonNull
  public final RKAnimationLinearLayout billMaterial;

  @NonNull
  public final AutoLinearLayout billMyLayout;

  @NonNull
  public final TextView billRecord;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * Holds a nested binding built from the view found under load_fail, not that view itself.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RKAnimationLinearLayout rootTopBanner;

  /**
   * Typed only as View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View statueBar;

  @NonNull
  public final AutoRecyclerView studyList;

  @NonNull
  public final TextView studyTitle;

  @NonNull
  public final ConvenientBanner topBanner;

  /**
   * Parameters arrive in the same order as the lookups in bind; loadFail and loading are passed in
   * already bound.
   */
  private FragmentBill431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationLinearLayout billConstruction,
      @NonNull RKAnimationLinearLayout billMaterial, @NonNull AutoLinearLayout billMyLayout,
      @NonNull TextView billRecord, @NonNull GifImageView gifImageView,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull MyScrollView myScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RKAnimationLinearLayout rootTopBanner, @NonNull View statueBar,
      @NonNull AutoRecyclerView studyList, @NonNull TextView studyTitle,
      @NonNull ConvenientBanner topBanner) {
    this.rootView = rootView;
    this.billConstruction = billConstruction;
    this.billMaterial = billMaterial;
    this.billMyLayout = billMyLayout;
    this.billRecord = billRecord;
    this.gifImageView = gifImageView;
    this.loadFail = loadFail;
    this.loading = loading;
    this.myScrollView = myScrollView;
    this.refreshLayout = refreshLayout;
    this.rootTopBanner = rootTopBanner;
    this.statueBar = statueBar;
    this.studyList = studyList;
    this.studyTitle = studyTitle;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBill431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBill431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBill431Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw with missingId already
    // set, instead of checking every view again at the end.
    missingId: {
      missingId = "billConstruction";
      RKAnimationLinearLayout billConstruction = rootView.findViewById(R.id.bill_construction);
      if (billConstruction == null) {
        break missingId;
      }

      missingId = "billMaterial";
      RKAnimationLinearLayout billMaterial = rootView.findViewById(R.id.bill_material);
      if (billMaterial == null) {
        break missingId;
      }

      missingId = "billMyLayout";
      AutoLinearLayout billMyLayout = rootView.findViewById(R.id.bill_my_layout);
      if (billMyLayout == null) {
        break missingId;
      }

      missingId = "billRecord";
      TextView billRecord = rootView.findViewById(R.id.bill_record);
      if (billRecord == null) {
        break missingId;
      }

      missingId = "gifImageView";
      GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
      if (gifImageView == null) {
        break missingId;
      }

      missingId = "loadFail";
      // Looked up as a plain View because it is handed to the nested binding's bind, which
      // resolves the included layout's own children.
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Bound right after the null check, so a missing include is reported here as "loadFail"
      // before the nested bind runs. Any exception thrown by the nested bind propagates out of
      // this method unchanged.
      LoadFailedViewNoRootidBinding binding__loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as loadFail: the found view is wrapped in its own binding before the
      // remaining lookups continue.
      LoadingViewNoRootidBinding binding__loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "myScrollView";
      MyScrollView myScrollView = rootView.findViewById(R.id.my_scrollView);
      if (myScrollView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rootTopBanner";
      RKAnimationLinearLayout rootTopBanner = rootView.findViewById(R.id.root_top_banner);
      if (rootTopBanner == null) {
        break missingId;
      }

      missingId = "statueBar";
      View statueBar = rootView.findViewById(R.id.statue_bar);
      if (statueBar == null) {
        break missingId;
      }

      missingId = "studyList";
      AutoRecyclerView studyList = rootView.findViewById(R.id.study_list);
      if (studyList == null) {
        break missingId;
      }

      missingId = "studyTitle";
      TextView studyTitle = rootView.findViewById(R.id.study_title);
      if (studyTitle == null) {
        break missingId;
      }

      missingId = "topBanner";
      // Last lookup. Control reaches the constructor below only when all fourteen views have been
      // found.
      ConvenientBanner topBanner = rootView.findViewById(R.id.top_banner);
      if (topBanner == null) {
        break missingId;
      }

      return new FragmentBill431Binding((AutoLinearLayout) rootView, billConstruction, billMaterial,
          billMyLayout, billRecord, gifImageView, binding__loadFail, binding__loading, myScrollView,
          refreshLayout, rootTopBanner, statueBar, studyList, studyTitle, topBanner);
    }
    // Example: if refreshLayout is absent but every view before it exists, the message reads
    // "Missing required view with ID: refreshLayout", and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
