/*
 * Connects HousekeeperFragment to its inflated layout: it looks up each view by id, stores it in
 * the fragment's field, and sends clicks on the search label, sort, time and filter controls to
 * onViewClicked through debouncing listeners. It keeps the clickable views so that unbind can
 * detach their listeners, and unbind clears every field it filled.
 */
package com.app.djartisan.ui.craftsman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class HousekeeperFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HousekeeperFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View searchTvView;

  private View zongHeView;

  private View timeView;

  private View shaiXuanView;

  @UiThread
  public HousekeeperFragment_ViewBinding(final HousekeeperFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into the error message.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ClearWriteEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.searchTv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    // The debouncing listener ignores clicks that follow another one too quickly, on top of the
    // ClickUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zongHe, "field 'mZongHe' and method 'onViewClicked'");
    target.mZongHe = Utils.castView(view, R.id.zongHe, "field 'mZongHe'", TextView.class);
    zongHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mTimeTv'", TextView.class);
    target.mTimeImage = Utils.findRequiredViewAsType(source, R.id.timeImage, "field 'mTimeImage'", ImageView.class);
    target.mShaiXuanTv = Utils.findRequiredViewAsType(source, R.id.shaiXuanTv, "field 'mShaiXuanTv'", TextView.class);
    target.mShaiXuanImage = Utils.findRequiredViewAsType(source, R.id.shaiXuanImage, "field 'mShaiXuanImage'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mLoadFailedBut = Utils.findRequiredViewAsType(source, R.id.load_failed_but, "field 'mLoadFailedBut'", RKAnimationButton.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoRelativeLayout.class);
    // The time and filter containers are bound only for clicks, so no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.time, "method 'onViewClicked'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaiXuan, "method 'onViewClicked'");
    shaiXuanView = view;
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
    HousekeeperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mSearchTv = null;
    target.mZongHe = null;
    target.mTimeTv = null;
    target.mTimeImage = null;
    target.mShaiXuanTv = null;
    target.mShaiXuanImage = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mAutoRecyclerView = null;
    target.mLoadFailedBut = null;
    target.mOkLayout = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    zongHeView.setOnClickListener(null);
    zongHeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    shaiXuanView.setOnClickListener(null);
    shaiXuanView = null;
  }
}
