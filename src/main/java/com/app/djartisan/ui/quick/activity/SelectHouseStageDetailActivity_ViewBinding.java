/*
 * Looks up SelectHouseStageDetailActivity's views under a root view, stores them in its fields,
 * and sends clicks on the back, menu01 and but views to target.onViewClicked; unbind undoes both.
 * The one-argument constructor uses the activity window's decor view as that root, so the
 * activity's content view must already be set. unbind may run only once: it clears target first,
 * so a second call throws IllegalStateException.
 */
package com.app.djartisan.ui.quick.activity;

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
import com.soltatro.library.widget.view.ClearWriteEditText;

public class SelectHouseStageDetailActivity_ViewBinding implements Unbinder {
  private SelectHouseStageDetailActivity target;

  /**
   * These click views are kept so unbind can remove their listeners; but has no field on the
   * activity and is held only here.
   */
  private View viewBack;
  private View viewMenu01;
  private View viewBut;

  @UiThread
  public SelectHouseStageDetailActivity_ViewBinding(SelectHouseStageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHouseStageDetailActivity_ViewBinding(final SelectHouseStageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout, and castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // red_image is bound as a plain View, with no type check.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ClearWriteEditText.class);
    // but is looked up only to attach the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    viewBut = view;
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
    SelectHouseStageDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind stop here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mSearch = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewBut.setOnClickListener(null);
    viewBut = null;
  }
}
