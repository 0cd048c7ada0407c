/*
 * Binds a WorkingPlanViewHolder's name, date and list fields to views found by id in the row, and
 * clears them again on unbind.
 */
package com.app.djartisan.ui.quick.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRecyclerView;

public class WorkingPlanAdapter$WorkingPlanViewHolder_ViewBinding implements Unbinder {
  private WorkingPlanAdapter.WorkingPlanViewHolder target;

  @UiThread
  public WorkingPlanAdapter$WorkingPlanViewHolder_ViewBinding(
      WorkingPlanAdapter.WorkingPlanViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, throws with the quoted
    // field name in the message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", AutoRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingPlanAdapter.WorkingPlanViewHolder target = this.target;
    // Unbind works only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDate = null;
    target.mList = null;
  }
}
