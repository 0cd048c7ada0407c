/*
 * Connects a BillingCategoryRightViewHolder to its title, its nested grid list and its spacer
 * view, and clears them on unbind. The holder's ButterKnife.bind call reaches this class by its
 * name.
 */
package com.app.djartisan.ui.billing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRecyclerView;

public class BillingCategoryRightAdapter$BillingCategoryRightViewHolder_ViewBinding implements Unbinder {
  private BillingCategoryRightAdapter.BillingCategoryRightViewHolder target;

  @UiThread
  public BillingCategoryRightAdapter$BillingCategoryRightViewHolder_ViewBinding(
      BillingCategoryRightAdapter.BillingCategoryRightViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The grid must be bound before the holder's constructor goes on, since that constructor
    // configures mAddLayout right after binding.
    target.mAddLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'mAddLayout'", AutoRecyclerView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingCategoryRightAdapter.BillingCategoryRightViewHolder target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAddLayout = null;
    target.mView = null;
  }
}
