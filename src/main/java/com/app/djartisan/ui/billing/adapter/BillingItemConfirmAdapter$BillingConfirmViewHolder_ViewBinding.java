/*
 * Connects a BillingItemConfirmAdapter.BillingConfirmViewHolder to the seven views of a goods row,
 * and clears them on unbind. The holder's ButterKnife.bind call finds this class by its name. The
 * constructor fills every field before the holder's constructor returns.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class BillingItemConfirmAdapter$BillingConfirmViewHolder_ViewBinding implements Unbinder {
  private BillingItemConfirmAdapter.BillingConfirmViewHolder target;

  @UiThread
  public BillingItemConfirmAdapter$BillingConfirmViewHolder_ViewBinding(
      BillingItemConfirmAdapter.BillingConfirmViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing. The typed
    // lookups also cast, so a layout whose view under an id has another type fails here rather
    // than later.
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", JustifyTextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mGoodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'mGoodsUnit'", TextView.class);
    // The count text comes from the goods_count id, even though the field is named mItemAmount.
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'mItemAmount'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingItemConfirmAdapter.BillingConfirmViewHolder target = this.target;
    // Calling unbind again throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImage = null;
    target.mGoodsName = null;
    target.mIntroduce = null;
    target.mGoodsUnit = null;
    target.mItemAmount = null;
    target.mLayout = null;
    target.line = null;
  }
}
