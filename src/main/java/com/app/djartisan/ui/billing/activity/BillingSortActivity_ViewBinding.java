/*
 * Binds BillingSortActivity's views onto the activity's fields and routes taps on the back icon
 * and the menuText view to its onViewClicked(). The constructor looks up each required view under
 * the source view and casts it. It keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls every bound field and clears both listeners, and a second call throws
 * IllegalStateException.
 */
package com.app.djartisan.ui.billing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillingSortActivity_ViewBinding implements Unbinder {
  private BillingSortActivity target;

  private View backView;

  private View menuTextView;

  @UiThread
  public BillingSortActivity_ViewBinding(BillingSortActivity target) {
    // The decor view covers the whole window's content, so this form needs setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingSortActivity_ViewBinding(final BillingSortActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that follows another before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The call passes no view, so the activity cannot tell back from menuText. Both taps run
        // the same save-and-return logic.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", AutoRelativeLayout.class);
    // mState is bound as a plain View, with no cast, because the activity only changes its layout
    // params.
    target.mState = Utils.findRequiredView(source, R.id.state, "field 'mState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingSortActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mAutoRecyclerView = null;
    target.mOkLayout = null;
    target.mActionBar = null;
    target.mState = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
