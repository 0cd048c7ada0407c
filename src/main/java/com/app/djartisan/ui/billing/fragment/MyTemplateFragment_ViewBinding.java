/*
 * Connects MyTemplateFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also gives three clickable views a listener
 * that forwards to the fragment's onViewClicked. Lookups go through Butter Knife's Utils, which
 * throw if an id is missing or the view has the wrong type, so a layout change fails when the
 * binding is created. unbind reverses both steps, and it may run only once per binding.
 */
package com.app.djartisan.ui.billing.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.slide.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public class MyTemplateFragment_ViewBinding implements Unbinder {
  private MyTemplateFragment target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener later. None of
   * them is needed after construction for anything else.
   */
  private View adjustOrderView;

  private View butView;

  private View userPlatformView;

  @UiThread
  public MyTemplateFragment_ViewBinding(final MyTemplateFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mSlideRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mSlideRecyclerView'", SlideRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", AutoLinearLayout.class);
    // adjust_order is both a bound field and a click target. It is found once as a plain View,
    // cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.adjust_order, "field 'mAdjustOrder' and method 'onViewClicked'");
    target.mAdjustOrder = Utils.castView(view, R.id.adjust_order, "field 'mAdjustOrder'", AutoLinearLayout.class);
    adjustOrderView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment. All three
    // click targets share the single onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLine is bound as a plain View with no type check, so any view type with this id is
    // accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // but and user_platform have no field in the fragment; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_platform, "method 'onViewClicked'");
    userPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTemplateFragment target = this.target;
    // A second unbind call, or a call after construction failed, ends here with an exception
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so any repeat call is rejected
    // even if a later step throws.
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mSlideRecyclerView = null;
    target.mRefreshLayout = null;
    target.mOkLayout = null;
    target.mNoData = null;
    target.mAdjustOrder = null;
    target.mLine = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener after the view hierarchy is released.
    adjustOrderView.setOnClickListener(null);
    adjustOrderView = null;
    butView.setOnClickListener(null);
    butView = null;
    userPlatformView.setOnClickListener(null);
    userPlatformView = null;
  }
}
