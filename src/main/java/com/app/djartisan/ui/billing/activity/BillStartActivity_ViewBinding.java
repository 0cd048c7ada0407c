/*
 * Links BillStartActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes all of it in unbind. Both the back view and menu01 forward clicks to
 * onViewClicked(View) through debouncing listeners. unbind clears fields and listeners, and a
 * second call throws.
 */
package com.app.djartisan.ui.billing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class BillStartActivity_ViewBinding implements Unbinder {
  private BillStartActivity target;

  private View backView;

  private View menu01View;

  @UiThread
  public BillStartActivity_ViewBinding(BillStartActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillStartActivity_ViewBinding(final BillStartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the description string in its error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // The reference is kept only so that unbind can detach the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    // menu01 has no field, only the click method, so the view is held in menu01View alone.
    view = Utils.findRequiredView(source, R.id.menu01, "method 'onViewClicked'");
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeat call fails the check above instead of touching
    // cleared fields.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
  }
}
