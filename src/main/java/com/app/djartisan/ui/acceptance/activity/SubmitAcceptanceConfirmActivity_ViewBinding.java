/*
 * Connects SubmitAcceptanceConfirmActivity's header, address and recycler fields to the views in
 * its layout through ButterKnife's Utils lookups. Taps on back, menu01 and the submit button "but"
 * are sent to the activity's onViewClicked through debouncing listeners. unbind clears the fields,
 * detaches all three listeners and refuses a second call.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRecyclerView;

public class SubmitAcceptanceConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SubmitAcceptanceConfirmActivity target;

  private View viewBack;

  private View viewMenu01;

  /**
   * The submit button has no field in the activity; this reference exists only so unbind can
   * remove its listener.
   */
  private View viewBut;

  @UiThread
  public SubmitAcceptanceConfirmActivity_ViewBinding(
      SubmitAcceptanceConfirmActivity target) {
    // With no explicit root view, lookups start from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAcceptanceConfirmActivity_ViewBinding(final SubmitAcceptanceConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not found, so the field is
    // never left null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'menu01' and method 'onViewClicked'");
    target.menu01 = Utils.castView(view, R.id.menu01, "field 'menu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.submit_acceptance_arv, "field 'mRecyclerView'", AutoRecyclerView.class);
    // Only the click is bound here. The activity reaches this button solely through onViewClicked
    // with the id but.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    viewBut = view;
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
    SubmitAcceptanceConfirmActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu01 = null;
    target.mAddress = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops later taps from reaching the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewBut.setOnClickListener(null);
    viewBut = null;
  }
}
