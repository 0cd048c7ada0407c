/*
 * Binds MaterialUpVideoFragment's view fields to views looked up by id in the source view. It
 * routes the button's clicks to onViewClicked through a DebouncingOnClickListener, and unbind
 * undoes all of it.
 */
package com.app.djartisan.ui.skill.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class MaterialUpVideoFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private MaterialUpVideoFragment target;

  /**
   * The button view is kept so unbind can remove its listener.
   */
  private View view;

  @UiThread
  public MaterialUpVideoFragment_ViewBinding(final MaterialUpVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // the wrong type.
    target.mRequiredList = Utils.findRequiredViewAsType(source, R.id.required_list, "field 'mRequiredList'", AutoRecyclerView.class);
    target.mRequiredListLayout = Utils.findRequiredViewAsType(source, R.id.required_list_layout, "field 'mRequiredListLayout'", AutoLinearLayout.class);
    target.mChooseListTitle = Utils.findRequiredViewAsType(source, R.id.choose_list_title, "field 'mChooseListTitle'", TextView.class);
    target.mChooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'mChooseList'", AutoRecyclerView.class);
    target.mChooseListLayout = Utils.findRequiredViewAsType(source, R.id.choose_list_layout, "field 'mChooseListLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialUpVideoFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredList = null;
    target.mRequiredListLayout = null;
    target.mChooseListTitle = null;
    target.mChooseList = null;
    target.mChooseListLayout = null;
    target.mBut = null;

    // Detaching the listener breaks the listener's reference to the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
