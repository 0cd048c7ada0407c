/*
 * Connects a RectificationActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's field. It also attaches a click
 * listener to six views, and every one of those listeners forwards to the activity's
 * onViewClicked. The clickable views are kept here as well, so that unbind can detach their
 * listeners and null every field it set. The constructor needs the layout already in the window,
 * and unbind may run only once.
 */
package com.app.djartisan.ui.quick.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class RectificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private RectificationActivity target;

  /**
   * Each of these six fields keeps a view that has a click listener, only so unbind can remove
   * that listener. back, menu01 and but are also stored on the target, while tv_left, but_right
   * and node_layout are held only here.
   */
  private View backView;

  private View menu01View;

  private View butView;

  private View tvLeftView;

  private View butRightView;

  private View nodeLayoutView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public RectificationActivity_ViewBinding(RectificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationActivity_ViewBinding(final RectificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from source or the view is not of the given class. A layout change that drops or retypes one
    // of these views therefore fails at bind time rather than later with a null.
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    // Scratch variable for views that need both a field and a listener: each is found once, cast
    // for the field, kept for unbind, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap in the same frame on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", RKFlowLayout.class);
    target.mFlowTitle = Utils.findRequiredViewAsType(source, R.id.flow_title, "field 'mFlowTitle'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNum'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRemarkName = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'mRemarkName'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mMyScrollView'", MyScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rectification_crv, "field 'mRecyclerView'", AutoRecyclerView.class);
    target.mRectificationLayout = Utils.findRequiredViewAsType(source, R.id.rectification_layout, "field 'mRectificationLayout'", AutoLinearLayout.class);
    target.mShowImageCrv = Utils.findRequiredViewAsType(source, R.id.show_image_crv, "field 'mShowImageCrv'", CommonRecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_but_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", AutoLinearLayout.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", TextView.class);
    target.mAppealLayout = Utils.findRequiredViewAsType(source, R.id.appeal_layout, "field 'mAppealLayout'", AutoLinearLayout.class);
    target.mAppealSubmitLayout = Utils.findRequiredViewAsType(source, R.id.appeal_submit_layout, "field 'mAppealSubmitLayout'", AutoLinearLayout.class);
    target.mAppealStateLayout = Utils.findRequiredViewAsType(source, R.id.appeal_state_layout, "field 'mAppealStateLayout'", AutoLinearLayout.class);
    target.mAppealBut = Utils.findRequiredViewAsType(source, R.id.appeal_but, "field 'mAppealBut'", RKAnimationButton.class);
    target.mAppealState = Utils.findRequiredViewAsType(source, R.id.appeal_state, "field 'mAppealState'", TextView.class);
    target.mAppealRemark = Utils.findRequiredViewAsType(source, R.id.appeal_remark, "field 'mAppealRemark'", TextView.class);
    // These three views are looked up only to receive a listener. The activity has no field for
    // them, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_right, "method 'onViewClicked'");
    butRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.node_layout, "method 'onViewClicked'");
    nodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then nulls the 29 activity fields in the order they were
   * bound, then removes and drops the six listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RectificationActivity target = this.target;
    // A second call fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedImage = null;
    target.mRefreshLayout = null;
    target.mGifImageView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mEdit = null;
    target.mFlow = null;
    target.mFlowTitle = null;
    target.mNum = null;
    target.mAddress = null;
    target.mRemarkName = null;
    target.mLoading = null;
    target.mLoadFail = null;
    target.mMyScrollView = null;
    target.mRecyclerView = null;
    target.mRectificationLayout = null;
    target.mShowImageCrv = null;
    target.mName = null;
    target.mBottomLayout = null;
    target.mBut = null;
    target.mButtonLayout = null;
    target.mNotice = null;
    target.mAppealLayout = null;
    target.mAppealSubmitLayout = null;
    target.mAppealStateLayout = null;
    target.mAppealBut = null;
    target.mAppealState = null;
    target.mAppealRemark = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target. A view that outlives the binding would otherwise keep the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    butView.setOnClickListener(null);
    butView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    butRightView.setOnClickListener(null);
    butRightView = null;
    nodeLayoutView.setOnClickListener(null);
    nodeLayoutView = null;
  }
}
