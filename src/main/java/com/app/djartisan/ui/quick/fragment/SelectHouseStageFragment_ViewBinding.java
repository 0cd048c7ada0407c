/*
 * Connects SelectHouseStageFragment to its inflated layout: the constructor assigns the fragment's
 * view fields and attaches the all-select click handler, and unbind later releases them. The
 * constructor must run before the fragment uses those fields.
 */
package com.app.djartisan.ui.quick.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectHouseStageFragment_ViewBinding implements Unbinder {
  private SelectHouseStageFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View allSelectedLayoutView;

  @UiThread
  public SelectHouseStageFragment_ViewBinding(final SelectHouseStageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the layout or has the wrong type, so a layout
    // change that drops one of these ids fails right at binding.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_stage_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.mAllSelected = Utils.findRequiredViewAsType(source, R.id.allSelected, "field 'mAllSelected'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.allSelectedLayout, "method 'onViewClicked'");
    allSelectedLayoutView = view;
    // The debouncing listener discards closely repeated clicks before onViewClicked runs its own
    // ClickUtil check.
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
    SelectHouseStageFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mOkLayout = null;
    target.mRecyclerView = null;
    target.mAllSelected = null;

    // Detaching the listener drops the reference back to the fragment held by the anonymous click
    // handler.
    allSelectedLayoutView.setOnClickListener(null);
    allSelectedLayoutView = null;
  }
}
