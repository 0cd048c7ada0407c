/*
 * Connects ArtificialFragment's four bound view fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks each id up in source and requires a view of
 * the named type. unbind clears the stored target before it nulls the fields, so a second call
 * throws instead of running twice.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class ArtificialFragment_ViewBinding implements Unbinder {
  private ArtificialFragment target;

  @UiThread
  public ArtificialFragment_ViewBinding(ArtificialFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has another type.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", AutoRecyclerView.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialFragment target = this.target;
    // The target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mDataLayout = null;
    target.mOkLayout = null;
  }
}
