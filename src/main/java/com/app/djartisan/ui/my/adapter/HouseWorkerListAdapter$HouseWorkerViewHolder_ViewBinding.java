/*
 * Fills the view fields of a HouseWorkerListAdapter.HouseWorkerViewHolder from its item layout and
 * later clears them. The constructor looks up each view by resource ID. unbind forgets the holder,
 * then nulls each field so the holder keeps no views.
 */
package com.app.djartisan.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;

public class HouseWorkerListAdapter$HouseWorkerViewHolder_ViewBinding implements Unbinder {
  private HouseWorkerListAdapter.HouseWorkerViewHolder target;

  @UiThread
  public HouseWorkerListAdapter$HouseWorkerViewHolder_ViewBinding(
      HouseWorkerListAdapter.HouseWorkerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this ID is missing or is not the stated class,
    // naming the field in the message.
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TagTextView.class);
    target.mOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.orderStatusDesc, "field 'mOrderStatusDesc'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderTakingTime = Utils.findRequiredViewAsType(source, R.id.orderTakingTime, "field 'mOrderTakingTime'", TextView.class);
    target.mSkillPackageTypeName = Utils.findRequiredViewAsType(source, R.id.skillPackageTypeName, "field 'mSkillPackageTypeName'", TextView.class);
    target.mOwnerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'mOwnerName'", TextView.class);
    target.mWorkMoney = Utils.findRequiredViewAsType(source, R.id.workMoney, "field 'mWorkMoney'", TextView.class);
    // mBut is bound as a layout, not a Button; the adapter uses it as the row's click target.
    target.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseWorkerListAdapter.HouseWorkerViewHolder target = this.target;
    // Calling unbind again after a first call throws here, since target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mOrderStatusDesc = null;
    target.mOrderNumber = null;
    target.mOrderTakingTime = null;
    target.mSkillPackageTypeName = null;
    target.mOwnerName = null;
    target.mWorkMoney = null;
    target.mBut = null;
  }
}
