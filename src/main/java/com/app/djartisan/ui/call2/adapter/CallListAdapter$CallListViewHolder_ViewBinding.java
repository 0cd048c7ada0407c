/*
 * Fills the view fields of CallListAdapter.CallListViewHolder from a row's view and later clears
 * them. The constructor looks up each id under source and stores the found view, cast to the
 * field's type, in the matching holder field. unbind drops the holder and nulls those same fields.
 * The two are meant to run once each in that order, and a second unbind throws.
 */
package com.app.djartisan.ui.call2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class CallListAdapter$CallListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released.
   */
  private CallListAdapter.CallListViewHolder target;

  @UiThread
  public CallListAdapter$CallListViewHolder_ViewBinding(CallListAdapter.CallListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing under source or its view has another
    // type, using the quoted field text in the message. The row layout must therefore contain
    // every one of these ids with matching widget types.
    target.mCallAddress = Utils.findRequiredViewAsType(source, R.id.call_address, "field 'mCallAddress'", TextView.class);
    target.mSptName = Utils.findRequiredViewAsType(source, R.id.spt_name, "field 'mSptName'", RKAnimationButton.class);
    target.mCallStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'mCallStatus'", RKAnimationButton.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerCancelReason = Utils.findRequiredViewAsType(source, R.id.customer_cancel_reason, "field 'mCustomerCancelReason'", TextView.class);
    target.mCustomerCancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.customer_cancel_reason_layout, "field 'mCustomerCancelReasonLayout'", AutoLinearLayout.class);
    target.mArtisanCancelReason = Utils.findRequiredViewAsType(source, R.id.artisan_cancel_reason, "field 'mArtisanCancelReason'", TextView.class);
    target.mArtisanCancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.artisan_cancel_reason_layout, "field 'mArtisanCancelReasonLayout'", AutoLinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
    target.mExpectVisitLayout = Utils.findRequiredViewAsType(source, R.id.expect_visit_layout, "field 'mExpectVisitLayout'", AutoLinearLayout.class);
    target.mExpectVisitTime = Utils.findRequiredViewAsType(source, R.id.expect_visit_time, "field 'mExpectVisitTime'", TextView.class);
    target.mExpectStartLayout = Utils.findRequiredViewAsType(source, R.id.expect_start_layout, "field 'mExpectStartLayout'", AutoLinearLayout.class);
    target.mExpectStartTime = Utils.findRequiredViewAsType(source, R.id.expect_start_time, "field 'mExpectStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallListAdapter.CallListViewHolder target = this.target;
    // Copying target to a local and nulling the field before clearing means a repeated unbind
    // finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mCallAddress = null;
    target.mSptName = null;
    target.mCallStatus = null;
    target.mCustomerName = null;
    target.mCustomerCancelReason = null;
    target.mCustomerCancelReasonLayout = null;
    target.mArtisanCancelReason = null;
    target.mArtisanCancelReasonLayout = null;
    target.mLayout = null;
    target.mExpectVisitLayout = null;
    target.mExpectVisitTime = null;
    target.mExpectStartLayout = null;
    target.mExpectStartTime = null;
  }
}
