/*
 * Connects a BillingCategoryLeftViewHolder to the views of its row layout, and later detaches
 * them. ButterKnife.bind on the holder finds this class by name: the holder's binary name plus
 * "_ViewBinding". The constructor fills every bound field at once.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillingCategoryLeftAdapter$BillingCategoryLeftViewHolder_ViewBinding implements Unbinder {
  private BillingCategoryLeftAdapter.BillingCategoryLeftViewHolder target;

  @UiThread
  public BillingCategoryLeftAdapter$BillingCategoryLeftViewHolder_ViewBinding(
      BillingCategoryLeftAdapter.BillingCategoryLeftViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row, so a
    // layout lacking any of these four ids cannot bind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoRelativeLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingCategoryLeftAdapter.BillingCategoryLeftViewHolder target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLine = null;
    target.mLayout = null;
    target.mView = null;
  }
}
