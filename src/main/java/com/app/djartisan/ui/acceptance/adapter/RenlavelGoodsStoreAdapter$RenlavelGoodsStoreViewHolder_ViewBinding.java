/*
 * Binds the logo image, name text and row layout of one store row to
 * RenlavelGoodsStoreAdapter.RenlavelGoodsStoreViewHolder, and clears them in unbind. Each lookup
 * is required, so a missing id or a wrong view type throws IllegalStateException while the holder
 * is built. unbind may run once; a second call throws.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the three row views of RenlavelGoodsStoreViewHolder. ButterKnife.bind finds this class by
 * its name.
 */
public class RenlavelGoodsStoreAdapter$RenlavelGoodsStoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private RenlavelGoodsStoreAdapter.RenlavelGoodsStoreViewHolder target;

  @UiThread
  public RenlavelGoodsStoreAdapter$RenlavelGoodsStoreViewHolder_ViewBinding(
      RenlavelGoodsStoreAdapter.RenlavelGoodsStoreViewHolder target, View source) {
    this.target = target;

    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", JustifyTextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenlavelGoodsStoreAdapter.RenlavelGoodsStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the views lets the holder release the row.
    target.mItemImage = null;
    target.mGoodsName = null;
    target.mLayout = null;
  }
}
