/*
 * Links BillTemplateSortActivity's eleven annotated view fields to views found under a root view,
 * and installs click listeners on the back view and the menuText view. Both listeners call the
 * no-argument onViewClicked, which closes the screen. unbind reverses this: it nulls every field,
 * detaches both listeners, and throws if it runs a second time. After unbind, the activity's
 * network callbacks find mRefreshLayout null and skip the refresh-control updates.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class BillTemplateSortActivity_ViewBinding implements Unbinder {
  private BillTemplateSortActivity target;

  private View backView;

  private View menuTextView;

  @UiThread
  public BillTemplateSortActivity_ViewBinding(BillTemplateSortActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTemplateSortActivity_ViewBinding(final BillTemplateSortActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // thrown exception.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters repeated clicks in quick succession; onViewClicked also
    // applies ClickUtil's own gate on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target method takes no View, so clickedView is dropped.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // menuText is both a field and a click target, so the same found view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", AutoRelativeLayout.class);
    // mState is a plain View, so it needs no typed lookup or cast.
    target.mState = Utils.findRequiredView(source, R.id.state, "field 'mState'");
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    // Bound last; the loadData callbacks null-check this field because unbind clears it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTemplateSortActivity target = this.target;
    // A second unbind throws here instead of failing on fields that were already cleared.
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
    target.mGifImageView = null;
    // Once this is null, pending responses skip finishRefresh and setEnableLoadMore.
    target.mRefreshLayout = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // target activity.
    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
