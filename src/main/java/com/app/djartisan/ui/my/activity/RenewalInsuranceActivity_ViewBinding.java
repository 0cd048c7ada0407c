/*
 * Binds RenewalInsuranceActivity's layout views to the activity's fields and sends clicks on the
 * back arrow, the buy button and menu01 to its onViewClicked. The constructor looks up every view
 * under one root and fails at once if a view is missing or has the wrong type. It keeps the three
 * clicked views so unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.app.djartisan.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the activity only between construction and unbind, and a null target marks the binding as
 * already released.
 */
public class RenewalInsuranceActivity_ViewBinding implements Unbinder {
  private RenewalInsuranceActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.mBack.
   */
  private View backView;

  private View buyView;

  /**
   * menu01 has no field on the activity, so this reference is the only handle unbind has on its
   * listener.
   */
  private View menu01View;

  @UiThread
  public RenewalInsuranceActivity_ViewBinding(RenewalInsuranceActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalInsuranceActivity_ViewBinding(final RenewalInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if R.id.back
    // is absent, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks delivered before it re-enables itself on the
    // next main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mIdNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIdNum'", TextView.class);
    target.mInsuranceDeadline = Utils.findRequiredViewAsType(source, R.id.insurance_deadline, "field 'mInsuranceDeadline'", TextView.class);
    // mStateBar is bound as a plain View with no type check, so any view type is accepted here.
    target.mStateBar = Utils.findRequiredView(source, R.id.state_bar, "field 'mStateBar'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", AutoRelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mFailLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", MyScrollView.class);
    target.mValidState = Utils.findRequiredViewAsType(source, R.id.valid_state, "field 'mValidState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'mBuyBtn' and method 'onViewClicked'");
    target.mBuyBtn = Utils.castView(view, R.id.but, "field 'mBuyBtn'", RKAnimationButton.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu01, "method 'onViewClicked'");
    menu01View = view;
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
    RenewalInsuranceActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mAutoRecyclerView = null;
    target.mUserName = null;
    target.mIdNum = null;
    target.mInsuranceDeadline = null;
    target.mStateBar = null;
    target.mTitleLayout = null;
    target.mLoadingLayout = null;
    target.mFailLayout = null;
    target.mOkLayout = null;
    target.mValidState = null;
    target.mBuyBtn = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
  }
}
