/*
 * Attaches ConstructionSequencingActivity's annotated views from its layout and forwards clicks on
 * the back button and the menu text to onViewClicked. unbind clears the fields and listeners and
 * throws if called a second time.
 */
package com.app.djartisan.ui.call.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRecyclerView;

public class ConstructionSequencingActivity_ViewBinding implements Unbinder {
  private ConstructionSequencingActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View backView;

  private View menuTextView;

  @UiThread
  public ConstructionSequencingActivity_ViewBinding(ConstructionSequencingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionSequencingActivity_ViewBinding(final ConstructionSequencingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the field named in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so it is looked up and type-checked in one call.
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionSequencingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the view references once unbinding is done.
    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mDataList = null;

    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
