/*
 * Binds a WorkingPlanSubsetViewHolder's image, name and layout fields to views found by id, and
 * nulls them on unbind.
 */
package com.app.djartisan.ui.quick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WorkingPlanSubsetAdapter$WorkingPlanSubsetViewHolder_ViewBinding implements Unbinder {
  private WorkingPlanSubsetAdapter.WorkingPlanSubsetViewHolder target;

  @UiThread
  public WorkingPlanSubsetAdapter$WorkingPlanSubsetViewHolder_ViewBinding(
      WorkingPlanSubsetAdapter.WorkingPlanSubsetViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws an error that names
    // the field.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingPlanSubsetAdapter.WorkingPlanSubsetViewHolder target = this.target;
    // Only one unbind is allowed; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mLayout = null;
  }
}
