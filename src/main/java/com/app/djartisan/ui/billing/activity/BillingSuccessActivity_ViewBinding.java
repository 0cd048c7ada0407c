/*
 * Binds BillingSuccessActivity's views onto the activity's fields and routes taps on back, but and
 * butWechat to its onViewClicked(View), which switches on the view id. The constructor looks up
 * and casts each required view under the source view. It stores the three clickable views so
 * unbind can remove their listeners. unbind may run once; it nulls the five fields, clears the
 * listeners, and throws IllegalStateException if called again.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class BillingSuccessActivity_ViewBinding implements Unbinder {
  private BillingSuccessActivity target;

  private View backView;

  private View butView;

  private View butWechatView;

  @UiThread
  public BillingSuccessActivity_ViewBinding(BillingSuccessActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingSuccessActivity_ViewBinding(final BillingSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a tap that comes before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed so the activity's id switch can tell the three targets apart.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.butWechat, "field 'mButWechat' and method 'onViewClicked'");
    target.mButWechat = Utils.castView(view, R.id.butWechat, "field 'mButWechat'", RKAnimationLinearLayout.class);
    butWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingSuccessActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mText = null;
    target.mBut = null;
    target.mButWechat = null;

    // Detaching the listeners drops the anonymous classes holding the activity, so these views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    butView.setOnClickListener(null);
    butView = null;
    butWechatView.setOnClickListener(null);
    butWechatView = null;
  }
}
