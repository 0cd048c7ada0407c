/*
 * Binds the bill-record viewing activity's views to its fields and its back button to
 * onViewClicked, and releases them on unbind. Construction from the activity alone searches the
 * window's decor view. The two-argument constructor resolves each id with a type check and keeps
 * the back view so its listener can be detached later. unbind clears the fields and throws if
 * called a second time.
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

import pl.droidsonroids.gif.GifImageView;

public class BillSeeRecordActivity_ViewBinding implements Unbinder {
  private BillSeeRecordActivity target;

  /**
   * Held separately because unbind nulls the activity's mBack before it removes the listener.
   */
  private View backView;

  @UiThread
  public BillSeeRecordActivity_ViewBinding(BillSeeRecordActivity target) {
    // Only works once the activity's content view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillSeeRecordActivity_ViewBinding(final BillSeeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if no view carries this id under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // then calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of these throws on a missing id or a view of the wrong class, so the layout must define
    // all of them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSeeRecordActivity target = this.target;
    // The field is cleared immediately after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mAutoRecyclerView = null;
    target.mRefreshLayout = null;
    target.mOkLayout = null;

    // Detaching the listener releases the activity that its anonymous class captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
