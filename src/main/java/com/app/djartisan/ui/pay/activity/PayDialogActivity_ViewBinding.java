/*
 * Binds the views of the PayDialogActivity layout to that activity's fields and sends clicks on
 * five views to its onViewClicked method; unbind undoes all of it. The constructor looks up each
 * view by id under the source view, checks or casts it to the field's type and stores it on the
 * target. Views that get a click listener are also kept in this class's own fields, so unbind can
 * detach those listeners after the activity's fields are nulled. unbind may run only once per
 * instance: a second call throws because target has already been cleared.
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
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PayDialogActivity target;

  /**
   * Views that get a listener are saved here only so unbind can remove the listener from the same
   * instance it was set on.
   */
  private View backView;

  private View balanceLayoutView;

  private View wechatLayoutView;

  private View aliLayoutView;

  private View butView;

  @UiThread
  public PayDialogActivity_ViewBinding(PayDialogActivity target) {
    // Searches from the activity window's decor view, so every id must exist somewhere in the
    // window. The content view must already be set, because a required view that is missing makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialogActivity_ViewBinding(final PayDialogActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view and checks its class. The quoted text only
    // names the field in the error raised when the id is absent or the type does not match.
    target.mZfbpayImg = Utils.findRequiredViewAsType(source, R.id.zfbpay_img, "field 'mZfbpayImg'", ImageView.class);
    target.mWxbpayImg = Utils.findRequiredViewAsType(source, R.id.wxbpay_img, "field 'mWxbpayImg'", ImageView.class);
    target.mMyBalance = Utils.findRequiredViewAsType(source, R.id.balance_img, "field 'mMyBalance'", ImageView.class);
    target.mPayIcon = Utils.findRequiredViewAsType(source, R.id.pay_icon, "field 'mPayIcon'", ImageView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TagTextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'mPayPrice'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once as a plain View, cast for the
    // field and saved in backView, so the same instance later loses its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMenu01 = Utils.findRequiredViewAsType(source, R.id.menu01, "field 'mMenu01'", ImageView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", AutoRelativeLayout.class);
    // mState is bound as a plain View, with no type check.
    target.mState = Utils.findRequiredView(source, R.id.state, "field 'mState'");
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mMyBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_balance_tv, "field 'mMyBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_ll, "field 'mBalanceLayout' and method 'onViewClicked'");
    target.mBalanceLayout = Utils.castView(view, R.id.balance_ll, "field 'mBalanceLayout'", AutoLinearLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpay_ll, "field 'mWechatLayout' and method 'onViewClicked'");
    target.mWechatLayout = Utils.castView(view, R.id.wxpay_ll, "field 'mWechatLayout'", AutoLinearLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfbpay_ll, "field 'mAliLayout' and method 'onViewClicked'");
    target.mAliLayout = Utils.castView(view, R.id.zfbpay_ll, "field 'mAliLayout'", AutoLinearLayout.class);
    aliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The but view has a click handler but no field on the activity, so this binding keeps the
    // only reference to it in butView.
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
    PayDialogActivity target = this.target;
    // Guards against a second unbind, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read these fields; any use would hit null.
    target.mZfbpayImg = null;
    target.mWxbpayImg = null;
    target.mMyBalance = null;
    target.mPayIcon = null;
    target.mRemainTime = null;
    target.mPayPrice = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mActionBar = null;
    target.mState = null;
    target.mLoading = null;
    target.mLoadFail = null;
    target.mOkLayout = null;
    target.mMyBalanceTv = null;
    target.mBalanceLayout = null;
    target.mWechatLayout = null;
    target.mAliLayout = null;

    // Listeners are removed through the saved views rather than the activity's fields, which were
    // just nulled. The but view never had a field at all.
    backView.setOnClickListener(null);
    backView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    aliLayoutView.setOnClickListener(null);
    aliLayoutView = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
