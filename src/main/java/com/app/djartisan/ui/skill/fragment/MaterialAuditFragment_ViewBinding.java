/*
 * Attaches a MaterialAuditFragment to its view. It fills mLayout01 and mLayout02 by id and sends
 * clicks on back, mobile_but and bill_but to onViewClicked through debouncing listeners. unbind
 * clears those fields, detaches the listeners and may run only once.
 */
package com.app.djartisan.ui.skill.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MaterialAuditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private MaterialAuditFragment target;

  /**
   * The three click targets are kept in fields because unbind needs them to remove the listeners.
   */
  private View backView;

  private View mobileView;

  private View billView;

  @UiThread
  public MaterialAuditFragment_ViewBinding(final MaterialAuditFragment target, View source) {
    this.target = target;

    View view;
    target.mLayout01 = Utils.findRequiredViewAsType(source, R.id.layout01, "field 'mLayout01'", AutoLinearLayout.class);
    target.mLayout02 = Utils.findRequiredViewAsType(source, R.id.layout02, "field 'mLayout02'", AutoLinearLayout.class);
    // findRequiredView fails if the id is absent from source. The text names the method that the
    // view is bound to.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_but, "method 'onViewClicked'");
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_but, "method 'onViewClicked'");
    billView = view;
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
    MaterialAuditFragment target = this.target;
    // Calling unbind twice throws here rather than touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout01 = null;
    target.mLayout02 = null;

    // Clearing each listener releases its captured fragment reference before the view field is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    billView.setOnClickListener(null);
    billView = null;
  }
}
