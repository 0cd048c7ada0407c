/*
 * Binds each annotated view field of RenlavelLookFragment to the view with its id in the given
 * root. It also connects the bottom button's clicks to onViewClicked. unbind reverses both steps
 * so the fragment keeps no views after its view is gone. bottomButView is kept only so that unbind
 * can remove the listener it installed.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class RenlavelLookFragment_ViewBinding implements Unbinder {
  private RenlavelLookFragment target;

  /**
   * Held so that unbind can remove the click listener set on this view.
   */
  private View bottomButView;

  @UiThread
  public RenlavelLookFragment_ViewBinding(final RenlavelLookFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mSecondTableCrv = Utils.findRequiredViewAsType(source, R.id.second_table_crv, "field 'mSecondTableCrv'", CommonRecyclerView.class);
    target.mSplitLine = Utils.findRequiredView(source, R.id.split_line, "field 'mSplitLine'");
    View view = Utils.findRequiredView(source, R.id.bottom_but, "method 'onViewClicked'");
    bottomButView = view;
    // DebouncingOnClickListener holds back repeated rapid clicks before onViewClicked runs.
    // onViewClicked then applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenlavelLookFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mAutoRecyclerView = null;
    target.mRefreshLayout = null;
    target.mBottomLayout = null;
    target.mOkLayout = null;
    target.mSecondTableCrv = null;
    target.mSplitLine = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // this fragment.
    bottomButView.setOnClickListener(null);
    bottomButView = null;
  }
}
