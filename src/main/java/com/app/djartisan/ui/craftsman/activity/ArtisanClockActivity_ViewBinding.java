/*
 * Binds ArtisanClockActivity's annotated fields to views found by id under a root view. Clicks on
 * back, menu01 and clock_layout are routed to onViewClicked through debouncing listeners. Every
 * lookup is required, so construction must come after the layout is inflated, or ButterKnife fails
 * on a missing id or a wrong type. unbind clears the fields and listeners and may run only once.
 */
package com.app.djartisan.ui.craftsman.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ArtisanClockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the marker that bindings are already cleared.
   */
  private ArtisanClockActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  private View menu01View;

  private View clockLayoutView;

  @UiThread
  public ArtisanClockActivity_ViewBinding(ArtisanClockActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtisanClockActivity_ViewBinding(final ArtisanClockActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-id error reports every
    // binding that depends on the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs. onViewClicked then throttles again through ClickUtil.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.clock_layout, "field 'mClockLayout' and method 'onViewClicked'");
    target.mClockLayout = Utils.castView(view, R.id.clock_layout, "field 'mClockLayout'", AutoLinearLayout.class);
    clockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mStatueBar is a plain View, so no cast is needed.
    target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleLayout'", AutoRelativeLayout.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'mNoticeLayout'", AutoLinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mLocationName'", TextView.class);
    target.mClockIn = Utils.findRequiredViewAsType(source, R.id.clock_in, "field 'mClockIn'", ImageView.class);
    target.mClockOut = Utils.findRequiredViewAsType(source, R.id.clock_out, "field 'mClockOut'", ImageView.class);
    target.mClockStatueIn = Utils.findRequiredViewAsType(source, R.id.clock_statue_in, "field 'mClockStatueIn'", TextView.class);
    target.mClockStatueOut = Utils.findRequiredViewAsType(source, R.id.clock_statue_out, "field 'mClockStatueOut'", TextView.class);
    target.mCurrentStatue = Utils.findRequiredViewAsType(source, R.id.current_clock_statue, "field 'mCurrentStatue'", TextView.class);
    target.mRunTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'mRunTime'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtisanClockActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mClockLayout = null;
    target.mStatueBar = null;
    target.mTitleLayout = null;
    target.mNoticeLayout = null;
    target.mLoading = null;
    target.mLoadFail = null;
    target.mOkLayout = null;
    target.mLocationName = null;
    target.mClockIn = null;
    target.mClockOut = null;
    target.mClockStatueIn = null;
    target.mClockStatueOut = null;
    target.mCurrentStatue = null;
    target.mRunTime = null;
    target.mTips = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    clockLayoutView.setOnClickListener(null);
    clockLayoutView = null;
  }
}
