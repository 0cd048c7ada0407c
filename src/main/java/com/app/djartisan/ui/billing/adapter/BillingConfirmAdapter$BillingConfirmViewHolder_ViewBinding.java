/*
 * Connects a BillingConfirmViewHolder to its category name text, its nested goods list and its
 * line view, and clears them on unbind. ButterKnife.bind on the holder reaches this class by name.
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

public class BillingConfirmAdapter$BillingConfirmViewHolder_ViewBinding implements Unbinder {
  private BillingConfirmAdapter.BillingConfirmViewHolder target;

  @UiThread
  public BillingConfirmAdapter$BillingConfirmViewHolder_ViewBinding(
      BillingConfirmAdapter.BillingConfirmViewHolder target, View source) {
    this.target = target;

    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
    // The nested list must be bound before the holder's constructor goes on, because that
    // constructor sets the list's layout manager and adapter right after binding.
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingConfirmAdapter.BillingConfirmViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryName = null;
    target.mDataList = null;
    target.line = null;
  }
}
