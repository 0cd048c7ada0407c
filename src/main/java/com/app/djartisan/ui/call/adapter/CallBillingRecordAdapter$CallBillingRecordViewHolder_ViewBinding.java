/*
 * Binds one row of CallBillingRecordAdapter. The constructor fills the holder's five view fields
 * from the row view by id and type. unbind clears those fields and may run only once.
 */
package com.app.djartisan.ui.call.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class CallBillingRecordAdapter$CallBillingRecordViewHolder_ViewBinding implements Unbinder {
  private CallBillingRecordAdapter.CallBillingRecordViewHolder target;

  @UiThread
  public CallBillingRecordAdapter$CallBillingRecordViewHolder_ViewBinding(CallBillingRecordAdapter.CallBillingRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TagTextView.class);
    target.mItemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'mItemSpec'", TextView.class);
    target.mItemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'mItemCount'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBillingRecordAdapter.CallBillingRecordViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mGoodsName = null;
    target.mItemSpec = null;
    target.mItemCount = null;
    target.mLayout = null;
  }
}
