/*
 * Binds the views of BillingRecordInfoActivity's layout onto the activity's fields and sends taps
 * on six views to its onViewClicked(View). The constructor finds each required view by id under
 * the source view and casts it to the field's type. It also keeps each clickable view in a field
 * of its own so unbind can detach the listener later. unbind can run only once. It nulls every
 * bound field on the activity and clears all six listeners, and a second call throws
 * IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class BillingRecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private BillingRecordInfoActivity target;

  /**
   * This and the next five view fields exist only so unbind can remove the click listeners. The
   * activity's own fields cannot be used for that because mobile_layout has no field there.
   */
  private View backView;

  private View menu01View;

  private View sendToFriendView;

  private View butView;

  private View headLayoutView;

  private View mobileLayoutView;

  @UiThread
  public BillingRecordInfoActivity_ViewBinding(BillingRecordInfoActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable. It must run after setContentView, or findRequiredView will not find the views and
    // will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingRecordInfoActivity_ViewBinding(final BillingRecordInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The same looked-up view is both cast into the field and given the listener, so the field and
    // the click source are one object.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread re-enables clicks, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity can switch on its id. All six listeners
        // call this same method.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mBillingNum = Utils.findRequiredViewAsType(source, R.id.billingNum, "field 'mBillingNum'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'mCreateDate'", TextView.class);
    target.mBillName = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'mBillName'", TextView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", AutoRelativeLayout.class);
    // mState is bound as a plain View, with no cast.
    target.mState = Utils.findRequiredView(source, R.id.state, "field 'mState'");
    target.mBillState = Utils.findRequiredViewAsType(source, R.id.bill_state, "field 'mBillState'", TextView.class);
    target.mOwnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.owner_info_layout, "field 'mOwnerInfoLayout'", RKAnimationLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_to_friend, "field 'mSendToFriend' and method 'onViewClicked'");
    target.mSendToFriend = Utils.castView(view, R.id.send_to_friend, "field 'mSendToFriend'", RKAnimationButton.class);
    sendToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.but, "field 'button'", RKAnimationButton.class);
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGoodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'mGoodsLayout'", RKAnimationLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout' and method 'onViewClicked'");
    target.mHeadLayout = Utils.castView(view, R.id.head_layout, "field 'mHeadLayout'", AutoLinearLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSeeBillNum = Utils.findRequiredViewAsType(source, R.id.see_bill_bum, "field 'mSeeBillNum'", TextView.class);
    target.billAreaLayout = Utils.findRequiredViewAsType(source, R.id.bill_area_layout, "field 'billAreaLayout'", AutoLinearLayout.class);
    target.billArea = Utils.findRequiredViewAsType(source, R.id.bill_area, "field 'billArea'", TextView.class);
    target.billPriceLayout = Utils.findRequiredViewAsType(source, R.id.bill_price_layout, "field 'billPriceLayout'", AutoLinearLayout.class);
    target.billPrice = Utils.findRequiredViewAsType(source, R.id.bill_price, "field 'billPrice'", TextView.class);
    // mobile_layout is bound only for its click. It has no activity field, so mobileLayoutView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.mobile_layout, "method 'onViewClicked'");
    mobileLayoutView = view;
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
    BillingRecordInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any work, so even a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mBillingNum = null;
    target.mCreateDate = null;
    target.mBillName = null;
    target.mAutoRecyclerView = null;
    target.mRefreshLayout = null;
    target.mOkLayout = null;
    target.mActionBar = null;
    target.mState = null;
    target.mBillState = null;
    target.mOwnerInfoLayout = null;
    target.mSendToFriend = null;
    target.button = null;
    target.mGoodsLayout = null;
    target.mHeadLayout = null;
    target.mSeeBillNum = null;
    target.billAreaLayout = null;
    target.billArea = null;
    target.billPriceLayout = null;
    target.billPrice = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    sendToFriendView.setOnClickListener(null);
    sendToFriendView = null;
    butView.setOnClickListener(null);
    butView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    mobileLayoutView.setOnClickListener(null);
    mobileLayoutView = null;
  }
}
