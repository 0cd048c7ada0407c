/*
 * Connects CallDetailsActivity's fields and click handling to the views under a given root. The
 * constructor looks up each view by id and stores it in the activity's field. Clickable views get
 * a listener that calls target.onViewClicked with the view, and unbind reverses all of it. It
 * holds the activity and every clicked view until unbind, which must be called exactly once.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.zhy.autolayout.AutoLinearLayout;

public class CallDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private CallDetailsActivity target;

  /**
   * The clicked views are kept here, some of them without an activity field, so unbind can remove
   * their listeners.
   */
  private View viewBack;
  private View viewServiceStateLayout;
  private View viewServiceContentLayout;
  private View viewIAlreadyGo;
  private View viewStartService;
  private View viewHjCall;
  private View viewSendMsg;
  private View viewSelectTimeLayout;
  private View viewServiceHowLayout;

  @UiThread
  public CallDetailsActivity_ViewBinding(CallDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDetailsActivity_ViewBinding(final CallDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the type and throws when the view isn't the declared class.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RKAnimationImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run its
    // reset after the previous click. Each listener passes the clicked view, so the one shared
    // handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display are found and cast in one step and get no listener.
    target.mCallNotice = Utils.findRequiredViewAsType(source, R.id.call_notice, "field 'mCallNotice'", TextView.class);
    target.mCallNoticeLayout = Utils.findRequiredViewAsType(source, R.id.call_notice_layout, "field 'mCallNoticeLayout'", RKAnimationLinearLayout.class);
    // Bound as a plain View, so no type is checked.
    target.mViewState = Utils.findRequiredView(source, R.id.view_state, "field 'mViewState'");
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'mSelectTv'", TextView.class);
    target.mServiceState = Utils.findRequiredViewAsType(source, R.id.service_state, "field 'mServiceState'", TextView.class);
    target.mServiceRight = Utils.findRequiredViewAsType(source, R.id.service_right, "field 'mServiceRight'", ImageView.class);
    target.mServiceCount = Utils.findRequiredViewAsType(source, R.id.service_count, "field 'mServiceCount'", TagCenterTextView.class);
    target.mServiceDay = Utils.findRequiredViewAsType(source, R.id.service_day, "field 'mServiceDay'", RKAnimationButton.class);
    view = Utils.findRequiredView(source, R.id.service_state_layout, "field 'mServiceStateLayout' and method 'onViewClicked'");
    target.mServiceStateLayout = Utils.castView(view, R.id.service_state_layout, "field 'mServiceStateLayout'", RKAnimationLinearLayout.class);
    viewServiceStateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCallState = Utils.findRequiredViewAsType(source, R.id.call_state, "field 'mCallState'", TextView.class);
    target.mFlStateView = Utils.findRequiredView(source, R.id.fl_state_view, "field 'mFlStateView'");
    // The map view is stored like the others; nothing in this class touches its lifecycle.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", TextureMapView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", AutoLinearLayout.class);
    target.mCallAddress = Utils.findRequiredViewAsType(source, R.id.call_address, "field 'mCallAddress'", TextView.class);
    target.mServiceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'mServiceContent'", TextView.class);
    target.mSeeAllService = Utils.findRequiredViewAsType(source, R.id.see_all_service, "field 'mSeeAllService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_content_layout, "field 'mServiceContentLayout' and method 'onViewClicked'");
    target.mServiceContentLayout = Utils.castView(view, R.id.service_content_layout, "field 'mServiceContentLayout'", AutoLinearLayout.class);
    viewServiceContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCallArrive = Utils.findRequiredViewAsType(source, R.id.call_arrive, "field 'mCallArrive'", TextView.class);
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'mSelectTime'", TextView.class);
    // Both action buttons are stored in fields and also get the shared listener.
    view = Utils.findRequiredView(source, R.id.i_already_go, "field 'mIAlreadyGo' and method 'onViewClicked'");
    target.mIAlreadyGo = Utils.castView(view, R.id.i_already_go, "field 'mIAlreadyGo'", RKAnimationButton.class);
    viewIAlreadyGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_service, "field 'mStartService' and method 'onViewClicked'");
    target.mStartService = Utils.castView(view, R.id.start_service, "field 'mStartService'", RKAnimationButton.class);
    viewStartService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    // From here on the views have a click method but no field. The local view variable and the
    // matching view field are their only references here.
    view = Utils.findRequiredView(source, R.id.hj_call, "method 'onViewClicked'");
    viewHjCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_msg, "method 'onViewClicked'");
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_layout, "method 'onViewClicked'");
    viewSelectTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_how_layout, "method 'onViewClicked'");
    viewServiceHowLayout = view;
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
    // Reads the target into a local first so the field can be cleared before the views are
    // released.
    CallDetailsActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity no longer holds these
    // views.
    target.mBack = null;
    target.mCallNotice = null;
    target.mCallNoticeLayout = null;
    target.mViewState = null;
    target.mSelectTv = null;
    target.mServiceState = null;
    target.mServiceRight = null;
    target.mServiceCount = null;
    target.mServiceDay = null;
    target.mServiceStateLayout = null;
    target.mCallState = null;
    target.mFlStateView = null;
    target.mMap = null;
    target.mTopLayout = null;
    target.mCallAddress = null;
    target.mServiceContent = null;
    target.mSeeAllService = null;
    target.mServiceContentLayout = null;
    target.mCallArrive = null;
    target.mSelectTime = null;
    target.mIAlreadyGo = null;
    target.mStartService = null;
    target.mBottomLayout = null;

    // Listeners are removed before the references are dropped, so a view kept elsewhere can no
    // longer call into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewServiceStateLayout.setOnClickListener(null);
    viewServiceStateLayout = null;
    viewServiceContentLayout.setOnClickListener(null);
    viewServiceContentLayout = null;
    viewIAlreadyGo.setOnClickListener(null);
    viewIAlreadyGo = null;
    viewStartService.setOnClickListener(null);
    viewStartService = null;
    viewHjCall.setOnClickListener(null);
    viewHjCall = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewSelectTimeLayout.setOnClickListener(null);
    viewSelectTimeLayout = null;
    viewServiceHowLayout.setOnClickListener(null);
    viewServiceHowLayout = null;
  }
}
