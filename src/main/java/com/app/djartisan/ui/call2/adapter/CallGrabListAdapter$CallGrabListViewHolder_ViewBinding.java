/*
 * Binds a grab-list row's views into its view holder and releases them again. The constructor
 * looks up each view in the inflated row by id and assigns it straight into the holder's
 * package-private fields. unbind nulls the same fields so the holder no longer references the
 * row's views. Each binder serves one holder and can be unbound once.
 */
package com.app.djartisan.ui.call2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class CallGrabListAdapter$CallGrabListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CallGrabListAdapter.CallGrabListViewHolder holder;

  /**
   * findRequiredView and findRequiredViewAsType throw an exception naming the field when the id is
   * absent from the row layout, and the AsType variant also casts to the given class, so the
   * layout and the holder's field types must agree.
   */
  @UiThread
  public CallGrabListAdapter$CallGrabListViewHolder_ViewBinding(
      CallGrabListAdapter.CallGrabListViewHolder holder, View source) {
    this.holder = holder;

    holder.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    holder.mHouseAddress = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'mHouseAddress'", TagTextView.class);
    holder.mTipsNotes = Utils.findRequiredViewAsType(source, R.id.tips_notes, "field 'mTipsNotes'", RKAnimationButton.class);
    holder.tvCancelNumber = Utils.findRequiredViewAsType(source, R.id.tv_cancel_number, "field 'tvCancelNumber'", TextView.class);
    holder.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    holder.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", RKAnimationButton.class);
    holder.mExpectVisitLayout = Utils.findRequiredViewAsType(source, R.id.expect_visit_layout, "field 'mExpectVisitLayout'", AutoLinearLayout.class);
    holder.mExpectVisitTime = Utils.findRequiredViewAsType(source, R.id.expect_visit_time, "field 'mExpectVisitTime'", TextView.class);
    holder.mExpectStartLayout = Utils.findRequiredViewAsType(source, R.id.expect_start_layout, "field 'mExpectStartLayout'", AutoLinearLayout.class);
    holder.mExpectStartTime = Utils.findRequiredViewAsType(source, R.id.expect_start_time, "field 'mExpectStartTime'", TextView.class);
    holder.mServiceContentLayout = Utils.findRequiredViewAsType(source, R.id.service_content_layout, "field 'mServiceContentLayout'", RKAnimationLinearLayout.class);
    holder.mServiceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'mServiceContent'", TextView.class);
    holder.mOwnerAppointed = Utils.findRequiredViewAsType(source, R.id.owner_appointed, "field 'mOwnerAppointed'", RKAnimationButton.class);
    holder.ownerSecondTitle = Utils.findRequiredViewAsType(source, R.id.owner_second_title, "field 'ownerSecondTitle'", RKAnimationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallGrabListAdapter.CallGrabListViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call throws instead of doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binder counts as unbound while the local variable still
    // reaches the holder for the resets below.
    this.holder = null;

    // Every field assigned in the constructor is reset here; a field added there must be added
    // here as well.
    holder.mTopLine = null;
    holder.mHouseAddress = null;
    holder.mTipsNotes = null;
    holder.tvCancelNumber = null;
    holder.mLocation = null;
    holder.mBut = null;
    holder.mExpectVisitLayout = null;
    holder.mExpectVisitTime = null;
    holder.mExpectStartLayout = null;
    holder.mExpectStartTime = null;
    holder.mServiceContentLayout = null;
    holder.mServiceContent = null;
    holder.mOwnerAppointed = null;
    holder.ownerSecondTitle = null;
  }
}
