/*
 * Connects SubmitAcceptanceActivity's header, tab and pager fields to the views in its layout
 * through ButterKnife's Utils lookups. Taps on the back and menu01 views are sent to the
 * activity's onViewClicked through debouncing listeners. unbind undoes this: it clears the fields,
 * detaches both listeners and refuses a second call.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.google.android.material.tabs.TabLayout;

public class SubmitAcceptanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SubmitAcceptanceActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewBack;

  private View viewMenu01;

  @UiThread
  public SubmitAcceptanceActivity_ViewBinding(SubmitAcceptanceActivity target) {
    // With no explicit root view, lookups start from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAcceptanceActivity_ViewBinding(final SubmitAcceptanceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not found, so the field is
    // never left null.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitAcceptanceActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Detaching the listeners stops later taps from reaching the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
  }
}
