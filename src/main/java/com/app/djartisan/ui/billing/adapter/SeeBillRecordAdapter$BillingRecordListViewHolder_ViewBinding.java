/*
 * Butter Knife view binding that fills the views of a SeeBillRecordAdapter row holder from its
 * inflated item layout and clears them again. The constructor looks each view up by id and, except
 * for the divider, checks its type. A missing id or a wrong view type throws while the row is
 * being created, and the message names the field. unbind nulls every field and may run only once.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class SeeBillRecordAdapter$BillingRecordListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private SeeBillRecordAdapter.BillingRecordListViewHolder target;

  @UiThread
  public SeeBillRecordAdapter$BillingRecordListViewHolder_ViewBinding(
      SeeBillRecordAdapter.BillingRecordListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails fast: an id missing from the layout, or a view of another class, throws an
    // exception naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RKAnimationImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.isUser = Utils.findRequiredViewAsType(source, R.id.is_user, "field 'isUser'", RKAnimationButton.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'phone'", TextView.class);
    target.buySituation = Utils.findRequiredViewAsType(source, R.id.buy_situation, "field 'buySituation'", RKAnimationLinearLayout.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'iconLeft'", ImageView.class);
    // The divider is bound as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    target.mLeftState = Utils.findRequiredViewAsType(source, R.id.left_state, "field 'mLeftState'", TextView.class);
    target.mRightState = Utils.findRequiredViewAsType(source, R.id.right_state, "field 'mRightState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBillRecordAdapter.BillingRecordListViewHolder target = this.target;
    // A second unbind throws instead of passing quietly, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.isUser = null;
    target.phone = null;
    target.buySituation = null;
    target.itemAddress = null;
    target.iconLeft = null;
    target.line = null;
    target.iconRight = null;
    target.mLeftState = null;
    target.mRightState = null;
  }
}
