/*
 * Attaches ConstructionRemarksActivity's annotated views from its layout and sends clicks on the
 * back button and the menu text to onViewClicked. unbind clears those fields and listeners and may
 * run only once.
 */
package com.app.djartisan.ui.call.activity;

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

public class ConstructionRemarksActivity_ViewBinding implements Unbinder {
  private ConstructionRemarksActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View backView;

  private View menuTextView;

  @UiThread
  public ConstructionRemarksActivity_ViewBinding(ConstructionRemarksActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionRemarksActivity_ViewBinding(final ConstructionRemarksActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or, in castView, if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Forwards to onViewClicked, which picks the action by view id.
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
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionRemarksActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the activity's references to the views.
    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mEdit = null;
    target.mNum = null;

    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
