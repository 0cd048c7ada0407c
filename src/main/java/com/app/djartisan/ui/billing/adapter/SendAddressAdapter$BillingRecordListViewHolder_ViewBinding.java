/*
 * Butter Knife view binding for a SendAddressAdapter row holder: the constructor looks up the four
 * typed views and the plain divider by id, throwing with the field's name when one is missing or
 * has the wrong class. unbind nulls the fields and the stored target, so it may run only once.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class SendAddressAdapter$BillingRecordListViewHolder_ViewBinding implements Unbinder {
  private SendAddressAdapter.BillingRecordListViewHolder target;

  @UiThread
  public SendAddressAdapter$BillingRecordListViewHolder_ViewBinding(
      SendAddressAdapter.BillingRecordListViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the layout or the view has another class.
    target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'mItemAddress'", TextView.class);
    target.mSendState = Utils.findRequiredViewAsType(source, R.id.send_state, "field 'mSendState'", TextView.class);
    target.mItemNamePhone = Utils.findRequiredViewAsType(source, R.id.item_name_phone, "field 'mItemNamePhone'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
    // The divider is bound as a plain View, so only its presence is checked.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAddressAdapter.BillingRecordListViewHolder target = this.target;
    // A repeat unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAddress = null;
    target.mSendState = null;
    target.mItemNamePhone = null;
    target.mLayout = null;
    target.mLine = null;
  }
}
