/*
 * Connects CallStewardConstructionPlanActivity's package-private view fields to the ids in its
 * layout and routes taps on the back icon to its no-argument onViewClicked. The constructor
 * resolves every required view under a root view, casts it to the field's type and assigns it.
 * Only the back view gets a listener, so it is the one view the binding keeps for unbind. unbind
 * nulls every bound field and detaches that listener, after which the binding cannot be used
 * again.
 */
package com.app.djartisan.ui.call.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class CallStewardConstructionPlanActivity_ViewBinding implements Unbinder {
  private CallStewardConstructionPlanActivity target;

  private View backView;

  /**
   * Looks views up from the window's decor view, so it must run after setContentView.
   */
  @UiThread
  public CallStewardConstructionPlanActivity_ViewBinding(
      CallStewardConstructionPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallStewardConstructionPlanActivity_ViewBinding(
      final CallStewardConstructionPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debounced listener drops the clicked view because the target's handler takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // These state layouts are the same views the activity hands to EmptyStateLayout.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mCallAddress = Utils.findRequiredViewAsType(source, R.id.call_address, "field 'mCallAddress'", TextView.class);
    target.mCallDate = Utils.findRequiredViewAsType(source, R.id.call_date, "field 'mCallDate'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", TextView.class);
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallStewardConstructionPlanActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mCallAddress = null;
    target.mCallDate = null;
    target.mOrderNumber = null;
    target.mCustomerName = null;
    target.mDataList = null;
    target.mOkLayout = null;

    // Only the back view had a listener attached, so it is the only one detached here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
