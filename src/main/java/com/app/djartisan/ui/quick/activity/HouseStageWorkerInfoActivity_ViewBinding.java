/*
 * Connects HouseStageWorkerInfoActivity's bound fields and click handler to views in its layout.
 * The constructor looks up each view by id, casts it, stores it in the activity's field, and wraps
 * the clickable ones in DebouncingOnClickListener instances that forward to onViewClicked. Four
 * clickable views are kept in this object so that unbind can detach their listeners and null the
 * activity's fields. unbind may run only once.
 */
package com.app.djartisan.ui.quick.activity;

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
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class HouseStageWorkerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is what makes a second unbind call throw.
   */
  private HouseStageWorkerInfoActivity target;
  
  /**
   * These four views hold the click listeners, and unbind needs them to clear those listeners.
   * item_phone and item_accept are kept only here, because the activity has no fields for them.
   */
  private View viewBack;
  
  private View viewMenu01;
  
  private View viewItemPhone;
  
  private View viewItemAccept;
  
  @UiThread
  public HouseStageWorkerInfoActivity_ViewBinding(HouseStageWorkerInfoActivity paramHouseStageWorkerInfoActivity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(paramHouseStageWorkerInfoActivity, paramHouseStageWorkerInfoActivity.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    HouseStageWorkerInfoActivity houseStageWorkerInfoActivity = this.target;
    if (houseStageWorkerInfoActivity != null) {
      // target is cleared first, so any later unbind call goes straight to the exception below.
      this.target = null;
      houseStageWorkerInfoActivity.mBack = null;
      houseStageWorkerInfoActivity.mTitle = null;
      houseStageWorkerInfoActivity.mMenu01 = null;
      houseStageWorkerInfoActivity.mRedImage = null;
      houseStageWorkerInfoActivity.mLoading = null;
      houseStageWorkerInfoActivity.mLoadFail = null;
      houseStageWorkerInfoActivity.mOkLayout = null;
      houseStageWorkerInfoActivity.mItemImg = null;
      houseStageWorkerInfoActivity.mItemName = null;
      houseStageWorkerInfoActivity.mItemScore = null;
      houseStageWorkerInfoActivity.mIsClock = null;
      houseStageWorkerInfoActivity.mClockDays = null;
      houseStageWorkerInfoActivity.mAcceptNum = null;
      // Removing the listeners drops the anonymous classes that hold the final target reference,
      // so the views no longer point back to the activity.
      this.viewBack.setOnClickListener((View.OnClickListener)null);
      this.viewBack = null;
      this.viewMenu01.setOnClickListener((View.OnClickListener)null);
      this.viewMenu01 = null;
      this.viewItemPhone.setOnClickListener((View.OnClickListener)null);
      this.viewItemPhone = null;
      this.viewItemAccept.setOnClickListener((View.OnClickListener)null);
      this.viewItemAccept = null;
      return;
    } 
    // Reached only when unbind is called a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public HouseStageWorkerInfoActivity_ViewBinding(final HouseStageWorkerInfoActivity target, View paramView) {
    this.target = target;
    // Utils.findRequiredView throws if the id is missing; the description string names the field
    // and method for that error message.
    View view = Utils.findRequiredView(paramView, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    this.viewBack = view;
    // Each clickable view gets its own debouncing wrapper, and all of them call the same
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    // Views that are only displayed are looked up and cast in one step, with no listener.
    target.mTitle = Utils.findRequiredViewAsType(paramView, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(paramView, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    this.viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    target.mRedImage = Utils.findRequiredViewAsType(paramView, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mLoading = Utils.findRequiredViewAsType(paramView, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    target.mLoadFail = Utils.findRequiredViewAsType(paramView, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(paramView, R.id.layout, "field 'mOkLayout'", MyScrollView.class);
    target.mItemImg = Utils.findRequiredViewAsType(paramView, R.id.item_image, "field 'mItemImg'", RKAnimationImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(paramView, R.id.item_name, "field 'mItemName'", TagTextView.class);
    target.mItemScore = Utils.findRequiredViewAsType(paramView, R.id.item_score, "field 'mItemScore'", TextView.class);
    target.mIsClock = Utils.findRequiredViewAsType(paramView, R.id.is_clock, "field 'mIsClock'", TextView.class);
    target.mClockDays = Utils.findRequiredViewAsType(paramView, R.id.clock_days, "field 'mClockDays'", TextView.class);
    target.mAcceptNum = Utils.findRequiredViewAsType(paramView, R.id.accept_num, "field 'mAcceptNum'", TextView.class);
    // item_phone is bound only for its click and has no matching field in the activity.
    view = Utils.findRequiredView(paramView, R.id.item_phone, "method 'onViewClicked'");
    this.viewItemPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    // item_accept also forwards to onViewClicked, whose switch has no case for this id, so a tap
    // here currently does nothing.
    view = Utils.findRequiredView(paramView, R.id.item_accept, "method 'onViewClicked'");
    this.viewItemAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
  }
}
