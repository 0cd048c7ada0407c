/*
 * Connects WorkerBillFragment to its layout. The constructor finds four required views, with a
 * type check on three of them, and sends clicks on city_but, debounced, to onViewClicked. unbind
 * clears the fields and the listener, and it may run only once.
 */
package com.app.djartisan.ui.billing.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.google.android.material.tabs.TabLayout;

public class WorkerBillFragment_ViewBinding implements Unbinder {
  private WorkerBillFragment target;

  /**
   * This reference is kept only so that unbind can detach the click listener.
   */
  private View cityButView;

  @UiThread
  public WorkerBillFragment_ViewBinding(final WorkerBillFragment target, View source) {
    this.target = target;

    View view;
    // mStateBar is bound without a type check, so any view type with this id is accepted.
    target.mStateBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStateBar'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_but, "method 'onViewClicked'");
    cityButView = view;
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
    WorkerBillFragment target = this.target;
    // A repeat unbind call throws here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateBar = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mCityTv = null;

    // Removing the listener stops the city button from keeping the fragment reachable after
    // unbind.
    cityButView.setOnClickListener(null);
    cityButView = null;
  }
}
