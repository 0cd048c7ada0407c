/*
 * Connects PlatformTemplateFragment to its layout. The constructor finds six required views by id,
 * with a type check, and stores them in the fragment's fields. It also sends clicks on
 * to_acceptance, debounced, to the fragment's onViewClicked. unbind clears those fields and the
 * listener, so a response that arrives later must check for null views.
 */
package com.app.djartisan.ui.billing.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class PlatformTemplateFragment_ViewBinding implements Unbinder {
  private PlatformTemplateFragment target;

  /**
   * This reference is kept only so that unbind can detach the click listener.
   */
  private View toAcceptanceView;

  @UiThread
  public PlatformTemplateFragment_ViewBinding(final PlatformTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    // to_acceptance has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.to_acceptance, "method 'onViewClicked'");
    toAcceptanceView = view;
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
    PlatformTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind fail with the exception above.
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    // Once mRefreshLayout is null here, the fragment's load callbacks skip their refresh-layout
    // updates.
    target.mAutoRecyclerView = null;
    target.mRefreshLayout = null;
    target.mOkLayout = null;

    // Detaching the listener stops the view from keeping the fragment reachable after unbind.
    toAcceptanceView.setOnClickListener(null);
    toAcceptanceView = null;
  }
}
