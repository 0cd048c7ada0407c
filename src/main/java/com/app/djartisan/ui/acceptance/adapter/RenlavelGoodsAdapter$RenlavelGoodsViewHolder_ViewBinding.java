/*
 * Binds the eleven views of one goods row to the fields of
 * RenlavelGoodsAdapter.RenlavelGoodsViewHolder, then clears them again. The constructor runs from
 * ButterKnife.bind in the holder. It looks up each view by id inside the row view and writes it
 * straight into the holder's package-visible fields. Later, unbind nulls each of those fields and
 * drops its own reference to the holder. The calls must come in that order, and unbind may run
 * only once per binding.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

/**
 * Holds the views of RenlavelGoodsAdapter.RenlavelGoodsViewHolder. ButterKnife.bind in the holder
 * constructor finds this class by its name, so renaming the holder or its outer class breaks the
 * lookup.
 */
public class RenlavelGoodsAdapter$RenlavelGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private RenlavelGoodsAdapter.RenlavelGoodsViewHolder target;

  @UiThread
  public RenlavelGoodsAdapter$RenlavelGoodsViewHolder_ViewBinding(
      RenlavelGoodsAdapter.RenlavelGoodsViewHolder target, View source) {
    // Kept so unbind can reach the same holder. source is the row's root view that every lookup
    // below searches from.
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, throws
    // IllegalStateException naming the field, so each view id here must exist in
    // item_renlavel_goods_look.
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", JustifyTextView.class);
    target.mGoodsSkuName = Utils.findRequiredViewAsType(source, R.id.goods_sku_name, "field 'mGoodsSkuName'", RKAnimationButton.class);
    target.mVirtualGoods = Utils.findRequiredViewAsType(source, R.id.virtual_goods, "field 'mVirtualGoods'", TextView.class);
    target.mConversionQuantity = Utils.findRequiredViewAsType(source, R.id.conversion_quantity, "field 'mConversionQuantity'", TextView.class);
    target.mConversionNum = Utils.findRequiredViewAsType(source, R.id.conversion_num, "field 'mConversionNum'", TextView.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mItemPrice'", TextView.class);
    target.mItemSVip = Utils.findRequiredViewAsType(source, R.id.item_s_vip, "field 'mItemSVip'", ImageView.class);
    target.mItemActivity = Utils.findRequiredViewAsType(source, R.id.item_activity, "field 'mItemActivity'", ImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenlavelGoodsAdapter.RenlavelGoodsViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of clearing fields that may already belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops pointing at the holder even though the
    // holder object lives on.
    this.target = null;

    // Nulling each view lets the holder stop referencing the row's views.
    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mGoodsSkuName = null;
    target.mVirtualGoods = null;
    target.mConversionQuantity = null;
    target.mConversionNum = null;
    target.mItemPrice = null;
    target.mItemSVip = null;
    target.mItemActivity = null;
    target.mStoreName = null;
    target.mLayout = null;
  }
}
