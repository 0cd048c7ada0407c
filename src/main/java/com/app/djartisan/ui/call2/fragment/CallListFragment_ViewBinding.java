/*
 * Butter Knife binder for CallListFragment: the constructor finds each bound view by id in the
 * inflated layout, casts it, and stores it in the fragment's field. It also routes clicks on
 * searchTv through a DebouncingOnClickListener to onViewClicked. unbind nulls those fields and
 * removes the listener, and a second unbind throws.
 */
package com.app.djartisan.ui.call2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class CallListFragment_ViewBinding implements Unbinder {
  private CallListFragment target;

  /**
   * Held so unbind can detach the click listener from the same view it was set on.
   */
  private View viewSearchTv;

  @UiThread
  public CallListFragment_ViewBinding(final CallListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field involved.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedBut = Utils.findRequiredViewAsType(source, R.id.load_failed_but, "field 'mLoadFailedBut'", RKAnimationButton.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ClearWriteEditText.class);
    // One lookup serves both the mSearchTv field and the click binding, which is why its message
    // names both.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.searchTv, "field 'mSearchTv'", TextView.class);
    viewSearchTv = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs its own
    // ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallListFragment target = this.target;
    // Clearing target first makes any later unbind fail with IllegalStateException instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedBut = null;
    target.mLoadFailedLayout = null;
    target.mAutoRecyclerView = null;
    target.mSearch = null;
    target.mSearchTv = null;

    // The listener is removed so the view no longer holds the anonymous listener, which references
    // the fragment.
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
