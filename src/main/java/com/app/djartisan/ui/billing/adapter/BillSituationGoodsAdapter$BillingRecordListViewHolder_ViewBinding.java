/*
 * Wires the view fields of an order goods row holder to the views in its layout and clears them on
 * unbind. Each lookup searches the source view for an id and casts it to the field's type;
 * ButterKnife throws when a view is missing or of another type. Calling unbind twice throws.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

public class BillSituationGoodsAdapter$BillingRecordListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding already released.
   */
  private BillSituationGoodsAdapter.BillingRecordListViewHolder target;

  @UiThread
  public BillSituationGoodsAdapter$BillingRecordListViewHolder_ViewBinding(
      BillSituationGoodsAdapter.BillingRecordListViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when item_image is absent from the
    // inflated row.
    target.mItemImg = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImg'", RKAnimationImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TagTextView.class);
    target.mItemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'mItemSpec'", TextView.class);
    target.mItemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'mItemCount'", TextView.class);
    target.mBillNum = Utils.findRequiredViewAsType(source, R.id.bill_num, "field 'mBillNum'", TextView.class);
    target.mConfirmNum = Utils.findRequiredViewAsType(source, R.id.confirm_num, "field 'mConfirmNum'", TextView.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSituationGoodsAdapter.BillingRecordListViewHolder target = this.target;
    // Stops a second unbind, since the holder has already been let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImg = null;
    target.mItemName = null;
    target.mItemSpec = null;
    target.mItemCount = null;
    target.mBillNum = null;
    target.mConfirmNum = null;
    target.mItemPrice = null;
  }
}
