/*
 * Binds the six view fields of a WorkingPlanListViewHolder (image, name, specs, price, count and
 * button) to views found by id in the row, and nulls all of them on unbind.
 */
package com.app.djartisan.ui.quick.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

public class WorkingPlanListAdapter$WorkingPlanListViewHolder_ViewBinding implements Unbinder {
  private WorkingPlanListAdapter.WorkingPlanListViewHolder target;

  @UiThread
  public WorkingPlanListAdapter$WorkingPlanListViewHolder_ViewBinding(
      WorkingPlanListAdapter.WorkingPlanListViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a view missing from the layout, or one of a different type, throws
    // an error that names the field. The row layout must therefore contain all six ids with
    // matching view types.
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'mGoodsImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mGoodsName'", JustifyTextView.class);
    target.mSpecsVal = Utils.findRequiredViewAsType(source, R.id.specsVal, "field 'mSpecsVal'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mShopCount = Utils.findRequiredViewAsType(source, R.id.shopCount, "field 'mShopCount'", TextView.class);
    target.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", RKAnimationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works only once: the target is cleared before the fields, so a second call sees null and
    // throws IllegalStateException.
    WorkingPlanListAdapter.WorkingPlanListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mSpecsVal = null;
    target.mPrice = null;
    target.mShopCount = null;
    target.mBut = null;
  }
}
