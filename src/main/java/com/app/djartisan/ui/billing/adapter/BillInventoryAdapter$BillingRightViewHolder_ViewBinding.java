/*
 * Wires the view fields of an inventory goods row holder to the views in its inflated layout, and
 * later clears them. The constructor looks up each id under the source view and casts the result
 * to the field's type; ButterKnife throws if a required view is missing or has another type.
 * unbind drops the link to the holder and nulls every field, and a second call to it throws.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.AmountCart2View;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class BillInventoryAdapter$BillingRightViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private BillInventoryAdapter.BillingRightViewHolder target;

  @UiThread
  public BillInventoryAdapter$BillingRightViewHolder_ViewBinding(
      BillInventoryAdapter.BillingRightViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only below source, so the ids must belong to the item_bill layout; the
    // quoted text names the field in the exception if the lookup fails.
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", JustifyTextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mGoodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'mGoodsUnit'", TextView.class);
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'mItemAmount'", AmountCart2View.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
    target.mPriceExplainLayout = Utils.findRequiredViewAsType(source, R.id.price_explain_layout, "field 'mPriceExplainLayout'", AutoLinearLayout.class);
    target.mInvalidBg = Utils.findRequiredViewAsType(source, R.id.invalid_bg, "field 'mInvalidBg'", ImageView.class);
    target.mInvalidDataLayout = Utils.findRequiredViewAsType(source, R.id.invalid_data_layout, "field 'mInvalidDataLayout'", AutoLinearLayout.class);
    target.mValidDataLayout = Utils.findRequiredViewAsType(source, R.id.valid_data_layout, "field 'mValidDataLayout'", AutoLinearLayout.class);
    target.mDeleteGood = Utils.findRequiredViewAsType(source, R.id.delete_good, "field 'mDeleteGood'", RKAnimationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillInventoryAdapter.BillingRightViewHolder target = this.target;
    // Guard against a second unbind: once target has been cleared there is nothing left to
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding lets go of the holder even though the
    // holder itself stays reachable elsewhere.
    this.target = null;

    target.mItemImage = null;
    target.mGoodsName = null;
    target.mIntroduce = null;
    target.mGoodsUnit = null;
    target.mItemAmount = null;
    target.mLayout = null;
    target.mPriceExplainLayout = null;
    target.mInvalidBg = null;
    target.mInvalidDataLayout = null;
    target.mValidDataLayout = null;
    target.mDeleteGood = null;
  }
}
