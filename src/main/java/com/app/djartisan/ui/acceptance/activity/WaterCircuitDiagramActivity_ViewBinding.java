/*
 * Connects WaterCircuitDiagramActivity to its layout: each annotated field is looked up by id in
 * the source view and cast to its declared type, and the back, menu01 and but views get click
 * listeners that forward to onViewClicked. unbind reverses this, clearing the fields and
 * listeners, and may run only once.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

public class WaterCircuitDiagramActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there detects a second call.
   */
  private WaterCircuitDiagramActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View menu01View;

  private View butView;

  @UiThread
  public WaterCircuitDiagramActivity_ViewBinding(WaterCircuitDiagramActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCircuitDiagramActivity_ViewBinding(final WaterCircuitDiagramActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is both the mBack field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener and then onViewClicked, which
    // adds its own ClickUtil guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMenuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'mMenuText'", TextView.class);
    // mRedImage is declared as a plain View, so no cast is needed.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", RKFlowLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNumber'", TextView.class);
    // menu01 and but have no fields; they are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.menu01, "method 'onViewClicked'");
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    butView = view;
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
    WaterCircuitDiagramActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mRedImage = null;
    target.mFlow = null;
    target.mEdit = null;
    target.mNumber = null;

    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
