/*
 * Fills the view fields of a HouseWalletAdapter.HouseWalletViewHolder from its item layout and
 * clears them again. The constructor finds each field's view by resource ID. unbind drops both the
 * holder reference and every field. The two calls must come in that order, and unbind may run only
 * once.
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
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class HouseWalletAdapter$HouseWalletViewHolder_ViewBinding implements Unbinder {
  private HouseWalletAdapter.HouseWalletViewHolder target;

  @UiThread
  public HouseWalletAdapter$HouseWalletViewHolder_ViewBinding(
      HouseWalletAdapter.HouseWalletViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the ID is absent or the view is not of the named class;
    // the quoted field name only labels that error.
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'mGoodsImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", TagTextView.class);
    target.mSpecsVal = Utils.findRequiredViewAsType(source, R.id.specsVal, "field 'mSpecsVal'", TextView.class);
    target.mReceiveCount = Utils.findRequiredViewAsType(source, R.id.receiveCount, "field 'mReceiveCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mShopCount = Utils.findRequiredViewAsType(source, R.id.shopCount, "field 'mShopCount'", TextView.class);
    target.mButtonList = Utils.findRequiredViewAsType(source, R.id.buttonList, "field 'mButtonList'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseWalletAdapter.HouseWalletViewHolder target = this.target;
    // A second unbind call arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mSpecsVal = null;
    target.mReceiveCount = null;
    target.mPrice = null;
    target.mShopCount = null;
    target.mButtonList = null;
  }
}
