/*
 * Assigns each annotated field of the activity to the view with the same id in a root view. It
 * also routes clicks on back, menu01, to_add and to_edit_stage to onViewClicked. to_add and
 * to_edit_stage have no field and only receive a listener. unbind clears all eleven fields and
 * removes all four listeners, and it may be called only once.
 */
package com.app.djartisan.ui.quick.activity;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class HouseStageListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private HouseStageListActivity target;

  /**
   * The four clickable views, kept so unbind can detach their listeners.
   */
  private View backView;
  private View menu01View;
  private View toAddView;
  private View toEditStageView;

  @UiThread
  public HouseStageListActivity_ViewBinding(HouseStageListActivity target) {
    // The root defaults to the window's decor view, so this must run after setContentView or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseStageListActivity_ViewBinding(final HouseStageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before onViewClicked applies
    // ClickUtil.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Bound as a plain View without a cast, because the activity declares mRedImage as View.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mMyScrollView'", MyScrollView.class);
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataLayout'", AutoLinearLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", AutoRelativeLayout.class);
    // mState is also a plain View; initView later replaces its layout params with the status-bar
    // height.
    target.mState = Utils.findRequiredView(source, R.id.state, "field 'mState'");
    // The description names only the method because no field holds this view; it is kept in
    // toAddView for unbinding.
    view = Utils.findRequiredView(source, R.id.to_add, "method 'onViewClicked'");
    toAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as to_add: listener only, with the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.to_edit_stage, "method 'onViewClicked'");
    toEditStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStageListActivity target = this.target;
    // A second call throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mMyScrollView = null;
    target.mDataList = null;
    target.mNoDataLayout = null;
    target.mActionBar = null;
    target.mState = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    toAddView.setOnClickListener(null);
    toAddView = null;
    toEditStageView.setOnClickListener(null);
    toEditStageView = null;
  }
}
