/*
 * Looks up the thirteen views that a bill row needs inside its root view and stores each one in
 * the matching field of a BillAdapter.BillingRightViewHolder, then clears those same fields in
 * unbind. The constructor does every lookup at once, and ButterKnife's Utils fails with a message
 * naming the field if an id is missing or the view has the wrong type. unbind works only once: it
 * nulls its own target reference first, so a second call throws.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.AmountCart2View;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class BillAdapter$BillingRightViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it stays non-null until unbind, and that null check is
   * what makes a second unbind fail.
   */
  private BillAdapter.BillingRightViewHolder target;

  @UiThread
  public BillAdapter$BillingRightViewHolder_ViewBinding(BillAdapter.BillingRightViewHolder target,
      View source) {
    this.target = target;

    // The quoted text is only used in the failure message that names the field when this id is
    // absent or of another type.
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", JustifyTextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mGoodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'mGoodsUnit'", TextView.class);
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'mItemAmount'", AmountCart2View.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", RKAnimationButton.class);
    target.mInvalidDataLayout = Utils.findRequiredViewAsType(source, R.id.invalid_data_layout, "field 'mInvalidDataLayout'", AutoLinearLayout.class);
    target.mValidDataLayout = Utils.findRequiredViewAsType(source, R.id.valid_data_layout, "field 'mValidDataLayout'", AutoLinearLayout.class);
    target.mPriceExplainLayout = Utils.findRequiredViewAsType(source, R.id.price_explain_layout, "field 'mPriceExplainLayout'", AutoLinearLayout.class);
    target.mExplainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'mExplainTv'", TextView.class);
    target.mDeleteGood = Utils.findRequiredViewAsType(source, R.id.delete_good, "field 'mDeleteGood'", RKAnimationButton.class);
    target.mInvalidBg = Utils.findRequiredViewAsType(source, R.id.invalid_bg, "field 'mInvalidBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.BillingRightViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is refused instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so this binding no longer holds the holder
    // once unbinding starts.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no views after
    // unbinding; a field added above needs a matching line here.
    target.mItemImage = null;
    target.mGoodsName = null;
    target.mIntroduce = null;
    target.mGoodsUnit = null;
    target.mItemAmount = null;
    target.mLayout = null;
    target.mDelete = null;
    target.mInvalidDataLayout = null;
    target.mValidDataLayout = null;
    target.mPriceExplainLayout = null;
    target.mExplainTv = null;
    target.mDeleteGood = null;
    target.mInvalidBg = null;
  }
}
