/*
 * Binds each annotated view field of RenlavelGoodsLookFragment to its view, looked up by id in the
 * given root view. unbind clears those fields again once the view is destroyed, so the fragment
 * holds no views after that. There is no click handling here; all of it is field assignment.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class RenlavelGoodsLookFragment_ViewBinding implements Unbinder {
  private RenlavelGoodsLookFragment target;

  @UiThread
  public RenlavelGoodsLookFragment_ViewBinding(RenlavelGoodsLookFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has another type, so a layout change shows up at bind time.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mStoreList = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'mStoreList'", AutoRecyclerView.class);
    target.mStoreLayout = Utils.findRequiredViewAsType(source, R.id.store_layout, "field 'mStoreLayout'", AutoLinearLayout.class);
    target.mMatchingGroupList = Utils.findRequiredViewAsType(source, R.id.matching_group_list, "field 'mMatchingGroupList'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mSecondTableCrv = Utils.findRequiredViewAsType(source, R.id.second_table_crv, "field 'mSecondTableCrv'", CommonRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenlavelGoodsLookFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the view tree while the fragment object lives on.
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mStoreList = null;
    target.mStoreLayout = null;
    target.mMatchingGroupList = null;
    target.mRefreshLayout = null;
    target.mOkLayout = null;
    target.mSecondTableCrv = null;
  }
}
