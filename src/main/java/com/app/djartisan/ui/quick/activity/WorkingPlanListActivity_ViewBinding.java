/*
 * Binds WorkingPlanListActivity's views in ButterKnife style. The constructor finds each required
 * view, including the tag text, and assigns it to the activity. Clicks on back and menu01 are
 * routed through debounced listeners to onViewClicked. unbind clears every field and listener and
 * can run only once.
 */
package com.app.djartisan.ui.quick.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoRecyclerView;

public class WorkingPlanListActivity_ViewBinding implements Unbinder {
  private WorkingPlanListActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View backView;
  private View menuView;

  @UiThread
  public WorkingPlanListActivity_ViewBinding(WorkingPlanListActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkingPlanListActivity_ViewBinding(final WorkingPlanListActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, ButterKnife's findRequiredView throws
    // IllegalStateException naming the field and method.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debounced listener ignores further clicks until it re-enables on the main thread, so a
    // rapid double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    // This binding differs from WorkingPlanActivity's only by the tag text view that shows the
    // plan count.
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingPlanListActivity target = this.target;
    // Calling unbind twice throws here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mTag = null;
    target.mAutoRecyclerView = null;

    // Removing the listeners releases their references to the activity, so it is no longer
    // reachable through these views.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
