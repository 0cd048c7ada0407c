/*
 * Binds CallPreDetailsActivity's fields to views of its layout by id and sends clicks on back,
 * service_layout, ignore_call and accept_call to the activity's single onViewClicked(View), which
 * must tell them apart by view id. The constructor has to run after the activity's content view is
 * set, because every lookup is required and fails when an id is missing. unbind() undoes all of it
 * once: it clears the fields, then detaches the four listeners.
 */
package com.app.djartisan.ui.call2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.zhy.autolayout.AutoLinearLayout;

public class CallPreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind(), which nulls it first so
   * that a second unbind() fails fast instead of touching cleared views.
   */
  private CallPreDetailsActivity target;

  /**
   * The views that got a click listener, kept only so unbind() can detach those listeners.
   * ignore_call and accept_call have no field on the activity, so these fields are their only
   * references.
   */
  private View viewBack;
  private View viewServiceLayout;
  private View viewIgnoreCall;
  private View viewAcceptCall;

  @UiThread
  public CallPreDetailsActivity_ViewBinding(CallPreDetailsActivity target) {
    // Searches the whole window from its decor view, so every id below must be in the view tree of
    // the layout the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPreDetailsActivity_ViewBinding(final CallPreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent, and the cast throws
    // when the view has another type. The quoted string names the field in that message.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", TextureMapView.class);
    target.mFlStateView = Utils.findRequiredView(source, R.id.fl_state_view, "field 'mFlStateView'");
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RKAnimationImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // post, so a double tap reaches onViewClicked once. The listener captures the final target
    // parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    target.mCallAddress = Utils.findRequiredViewAsType(source, R.id.call_address, "field 'mCallAddress'", TagCenterTextView.class);
    target.mCallNotice = Utils.findRequiredViewAsType(source, R.id.call_notice, "field 'mCallNotice'", TextView.class);
    target.mCallNoticeLayout = Utils.findRequiredViewAsType(source, R.id.call_notice_layout, "field 'mCallNoticeLayout'", RKAnimationLinearLayout.class);
    target.mServiceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'mServiceType'", TextView.class);
    target.mServiceRight = Utils.findRequiredViewAsType(source, R.id.service_right, "field 'mServiceRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.service_layout, "field 'mServiceLayout' and method 'onViewClicked'");
    target.mServiceLayout = Utils.castView(view, R.id.service_layout, "field 'mServiceLayout'", AutoLinearLayout.class);
    viewServiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.visit_time, "field 'mVisitTime'", TextView.class);
    target.mVisitTimeLayout = Utils.findRequiredViewAsType(source, R.id.visit_time_layout, "field 'mVisitTimeLayout'", AutoLinearLayout.class);
    target.mCancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'mCancelTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'mStartTimeLayout'", AutoLinearLayout.class);
    // Click-only binding: the view is looked up to attach the listener but is stored nowhere on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ignore_call, "method 'onViewClicked'");
    viewIgnoreCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_call, "method 'onViewClicked'");
    viewAcceptCall = view;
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
    CallPreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() throws at the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here. A new binding needs a matching line.
    target.mMap = null;
    target.mFlStateView = null;
    target.mBack = null;
    target.mBottomLayout = null;
    target.mCallAddress = null;
    target.mCallNotice = null;
    target.mCallNoticeLayout = null;
    target.mServiceType = null;
    target.mServiceRight = null;
    target.mServiceLayout = null;
    target.mVisitTime = null;
    target.mVisitTimeLayout = null;
    target.mCancelTime = null;
    target.mStartTime = null;
    target.mStartTimeLayout = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewServiceLayout.setOnClickListener(null);
    viewServiceLayout = null;
    viewIgnoreCall.setOnClickListener(null);
    viewIgnoreCall = null;
    viewAcceptCall.setOnClickListener(null);
    viewAcceptCall = null;
  }
}
