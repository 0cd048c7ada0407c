/*
 * Wires CallBillingRecordActivity's annotated fields to views in its layout and connects the back
 * view's click to onViewClicked. unbind clears every field and removes the click listener, and it
 * can run only once.
 */
package com.app.djartisan.ui.call.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class CallBillingRecordActivity_ViewBinding implements Unbinder {
  private CallBillingRecordActivity target;

  private View backView;

  @UiThread
  public CallBillingRecordActivity_ViewBinding(CallBillingRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallBillingRecordActivity_ViewBinding(CallBillingRecordActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both for the mBack field and for the click handler.
    // That is why the error text names both uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // The view is kept so unbind can detach its listener later.
    backView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another.
    // onViewClicked adds its own ClickUtil check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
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
    CallBillingRecordActivity target = this.target;
    // Nulling target first makes any repeat unbind throw.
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

    // Detaching the listener lets the back view stop referring to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
