/*
 * Binds five views of SuccessfulPaymentActivity to its fields and sends clicks on the back and
 * menu01 views to onViewClicked. These are the same two ids listed in that method's @OnClick. Both
 * clickable views are also kept here, so unbind can detach their listeners after nulling the
 * activity's fields. unbind works once and throws on a second call.
 */
package com.app.djartisan.ui.pay.activity;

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

public class SuccessfulPaymentActivity_ViewBinding implements Unbinder {
  private SuccessfulPaymentActivity target;

  private View backView;

  private View menuView;

  @UiThread
  public SuccessfulPaymentActivity_ViewBinding(SuccessfulPaymentActivity target) {
    // Searches from the window's decor view, so setContentView must already have run. A missing id
    // or a wrong view type makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulPaymentActivity_ViewBinding(final SuccessfulPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // Saved so the listener attached next can be removed from this exact view in unbind.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with its concrete RKAnimationButton type, matching the field's declaration. onResume
    // passes this view to BadgeManager.updateBadge.
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mPayStateImg = Utils.findRequiredViewAsType(source, R.id.pay_state_img, "field 'mPayStateImg'", ImageView.class);
    target.mPayStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'mPayStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulPaymentActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mPayStateImg = null;
    target.mPayStateTv = null;

    // Listeners are removed through the saved views, because the activity's fields were cleared
    // just above.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
