/*
 * Connects HouseOrderListActivity to its layout. The two-argument constructor finds each required
 * view by id, casts it to the field's type and assigns it to the activity. Six views get debounced
 * click listeners, and each forwards to onViewClicked(View): back, menu, map link, mobile row, and
 * the check-in and check-out buttons. Each of those six views is also held here so that unbind()
 * can clear its listener. unbind() nulls all bound activity fields and listeners, and it throws if
 * it is called again.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public class HouseOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); the null check in unbind() depends on
   * this.
   */
  private HouseOrderListActivity targetActivity;

  private View backView;

  private View menu01View;

  /**
   * Held separately from mGotoPlaceOfMap so unbind() can detach the listener after the activity
   * field is nulled.
   */
  private View gotoPlaceOfMapView;

  private View mobileLayoutView;

  /**
   * Paired with butCheckOutPlacesView below; each button needs its own reference because each has
   * its own listener instance.
   */
  private View butCheckInPlacesView;

  private View butCheckOutPlacesView;

  @UiThread
  public HouseOrderListActivity_ViewBinding(HouseOrderListActivity activity) {
    // The decor view serves as the search root, so this constructor only works once setContentView
    // has inflated the layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseOrderListActivity activity = targetActivity;
    // A second unbind() would otherwise call setOnClickListener on the view fields that the first
    // call nulled, so it fails early with a clear message.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step threw, the binding would still count as used.
    targetActivity = null;
    activity.mBack = null;
    activity.mTitle = null;
    activity.mMenu01 = null;
    activity.mLoadingLayout = null;
    activity.mFailLayout = null;
    activity.mFloatTab = null;
    activity.mTabs = null;
    activity.mQuickLogo = null;
    activity.mViewpager = null;
    activity.mScrollView = null;
    activity.mGifImageView = null;
    activity.mRefreshLayout = null;
    activity.mHouseOwnerNameAddress = null;
    activity.mGotoPlaceOfMap = null;
    activity.mMobileLayout = null;
    activity.noticeLayout = null;
    activity.llRootPlaces = null;
    activity.rkrRootCheckInPlaces = null;
    activity.imgBgCheckIn = null;
    activity.tipCheckInPlaces = null;
    activity.butCheckInPlaces = null;
    activity.tvInChecked = null;
    activity.tvInSysTimer = null;
    activity.rkrRootCheckOutPlaces = null;
    activity.imgBgCheckOut = null;
    activity.tipCheckOutPlaces = null;
    activity.butCheckOutPlaces = null;
    activity.tvOutChecked = null;
    activity.tvOutSysTimer = null;
    activity.tvTipRange = null;

    // The listeners capture the activity through target, so clearing them breaks the path from
    // each view back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    gotoPlaceOfMapView.setOnClickListener(null);
    gotoPlaceOfMapView = null;
    mobileLayoutView.setOnClickListener(null);
    mobileLayoutView = null;
    butCheckInPlacesView.setOnClickListener(null);
    butCheckInPlacesView = null;
    butCheckOutPlacesView.setOnClickListener(null);
    butCheckOutPlacesView = null;
  }

  @UiThread
  public HouseOrderListActivity_ViewBinding(final HouseOrderListActivity target, View source) {
    // Assigned before the lookups; if a lookup below throws, the constructor fails and no binding
    // object is returned.
    targetActivity = target;

    View view;
    // The description text appears in the exception if the id is missing, naming both the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Debouncing is shared across these listeners: a click on one view briefly blocks clicks on
    // the others until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A single handler serves all six views, so adding a clickable view here also needs a
        // branch for its id in onViewClicked.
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
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mFailLayout'", AutoLinearLayout.class);
    // float_tabs and tabs are two separate TabLayouts with distinct ids, and each is bound to its
    // own field.
    target.mFloatTab = Utils.findRequiredViewAsType(source, R.id.float_tabs, "field 'mFloatTab'", TabLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mQuickLogo = Utils.findRequiredViewAsType(source, R.id.quick_logo, "field 'mQuickLogo'", CommonRecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHouseOwnerNameAddress = Utils.findRequiredViewAsType(source, R.id.house_ownerName_and_address, "field 'mHouseOwnerNameAddress'", TagCenterTextView.class);
    view = Utils.findRequiredView(source, R.id.gotoPlaceOfMap, "field 'mGotoPlaceOfMap' and method 'onViewClicked'");
    // castView checks the type after the lookup, so changing this view's class in the layout
    // causes a failure when the binding is created, not at click time.
    target.mGotoPlaceOfMap = Utils.castView(view, R.id.gotoPlaceOfMap, "field 'mGotoPlaceOfMap'", TextView.class);
    gotoPlaceOfMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole mobile row is the click target, cast to AutoLinearLayout rather than to a text
    // view.
    view = Utils.findRequiredView(source, R.id.mobile_layout, "field 'mMobileLayout' and method 'onViewClicked'");
    target.mMobileLayout = Utils.castView(view, R.id.mobile_layout, "field 'mMobileLayout'", AutoLinearLayout.class);
    mobileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout_order_list, "field 'noticeLayout'", AutoLinearLayout.class);
    target.llRootPlaces = Utils.findRequiredViewAsType(source, R.id.ll_root_Places, "field 'llRootPlaces'", AutoLinearLayout.class);
    target.rkrRootCheckInPlaces = Utils.findRequiredViewAsType(source, R.id.rkr_root_checkInPlaces, "field 'rkrRootCheckInPlaces'", RKAnimationRelativeLayout.class);
    target.imgBgCheckIn = Utils.findRequiredViewAsType(source, R.id.img_bg_checkIn, "field 'imgBgCheckIn'", ImageView.class);
    target.tipCheckInPlaces = Utils.findRequiredViewAsType(source, R.id.tip_checkIn_Places, "field 'tipCheckInPlaces'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_checkIn_places, "field 'butCheckInPlaces' and method 'onViewClicked'");
    // The check-in button is an RKAnimationButton; its layout id must keep this class, or castView
    // throws.
    target.butCheckInPlaces = Utils.castView(view, R.id.but_checkIn_places, "field 'butCheckInPlaces'", RKAnimationButton.class);
    butCheckInPlacesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Check-in status and timer text views; tvOutChecked and tvOutSysTimer below are the matching
    // check-out views.
    target.tvInChecked = Utils.findRequiredViewAsType(source, R.id.tv_in_checked, "field 'tvInChecked'", TextView.class);
    target.tvInSysTimer = Utils.findRequiredViewAsType(source, R.id.tv_in_sys_timer, "field 'tvInSysTimer'", TextView.class);
    target.rkrRootCheckOutPlaces = Utils.findRequiredViewAsType(source, R.id.rkr_root_checkOutPlaces, "field 'rkrRootCheckOutPlaces'", RKAnimationRelativeLayout.class);
    target.imgBgCheckOut = Utils.findRequiredViewAsType(source, R.id.img_bg_checkOut, "field 'imgBgCheckOut'", ImageView.class);
    target.tipCheckOutPlaces = Utils.findRequiredViewAsType(source, R.id.tip_checkOut_Places, "field 'tipCheckOutPlaces'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_checkOut_places, "field 'butCheckOutPlaces' and method 'onViewClicked'");
    // Mirrors the check-in button binding, with its own listener and its own held reference.
    target.butCheckOutPlaces = Utils.castView(view, R.id.but_checkOut_places, "field 'butCheckOutPlaces'", RKAnimationButton.class);
    butCheckOutPlacesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOutChecked = Utils.findRequiredViewAsType(source, R.id.tv_out_checked, "field 'tvOutChecked'", TextView.class);
    target.tvOutSysTimer = Utils.findRequiredViewAsType(source, R.id.tv_out_sys_timer, "field 'tvOutSysTimer'", TextView.class);
    // This is the last required lookup, so by this point every field cleared in unbind() has been
    // assigned.
    target.tvTipRange = Utils.findRequiredViewAsType(source, R.id.tv_tip_range, "field 'tvTipRange'", TextView.class);
  }
}
