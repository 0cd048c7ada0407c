/*
 * Fills a RenlavelViewHolder's six view fields from its row view, checking each against the widget
 * type its field declares, and clears them again on unbind. No click listeners are attached here;
 * RenlavelAdapter sets the row click in onBindViewHolder.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the row views by id; every id must exist in item_renlavel02_look or binding fails.
 */
public class RenlavelAdapter$RenlavelViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then null.
   */
  private RenlavelAdapter.RenlavelViewHolder target;

  @UiThread
  public RenlavelAdapter$RenlavelViewHolder_ViewBinding(RenlavelAdapter.RenlavelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, naming the field in the
    // message.
    target.mImageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'mImageUrl'", RKAnimationImageView.class);
    target.mVirtualGoodsName = Utils.findRequiredViewAsType(source, R.id.virtualGoodsName, "field 'mVirtualGoodsName'", JustifyTextView.class);
    target.mNeedQuantity = Utils.findRequiredViewAsType(source, R.id.needQuantity, "field 'mNeedQuantity'", TextView.class);
    target.mSpecification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'mSpecification'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenlavelAdapter.RenlavelViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUrl = null;
    target.mVirtualGoodsName = null;
    target.mNeedQuantity = null;
    target.mSpecification = null;
    target.mUnit = null;
    target.mLayout = null;
  }
}
