/*
 * Connects the fragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up the four views by id and puts a debouncing listener on the submit button
 * that forwards to onViewClicked. The unbind method clears those fields and the listener, and it
 * may run only once per binding.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class SubmitNotAcceptanceFragment_ViewBinding implements Unbinder {
  private SubmitNotAcceptanceFragment target;

  private View viewBut;

  @UiThread
  public SubmitNotAcceptanceFragment_ViewBinding(final SubmitNotAcceptanceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing or the view has a different type, binding
    // fails at once and names the field.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.not_acceptance_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    viewBut = view;
    // The debouncing listener drops taps that come too quickly after one another, in addition to
    // the ClickUtil check inside onViewClicked.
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
    SubmitNotAcceptanceFragment target = this.target;
    // A second call fails because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mRecyclerView = null;
    target.mButtonLayout = null;

    // The listener is removed so that the kept view no longer refers to the fragment after
    // unbinding.
    viewBut.setOnClickListener(null);
    viewBut = null;
  }
}
