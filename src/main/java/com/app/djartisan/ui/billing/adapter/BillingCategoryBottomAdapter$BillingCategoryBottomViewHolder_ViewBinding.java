/*
 * Wires a category tile holder's image, name and layout fields to their views by id and clears
 * them on unbind. A missing view makes the constructor throw, and a second unbind throws as well.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class BillingCategoryBottomAdapter$BillingCategoryBottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private BillingCategoryBottomAdapter.BillingCategoryBottomViewHolder target;

  @UiThread
  public BillingCategoryBottomAdapter$BillingCategoryBottomViewHolder_ViewBinding(
      BillingCategoryBottomAdapter.BillingCategoryBottomViewHolder target, View source) {
    this.target = target;

    // Views are found under source, so these ids must exist in item_billing_category_bottom.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RKAnimationImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingCategoryBottomAdapter.BillingCategoryBottomViewHolder target = this.target;
    // Rejects a repeated unbind once the holder has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mLayout = null;
  }
}
