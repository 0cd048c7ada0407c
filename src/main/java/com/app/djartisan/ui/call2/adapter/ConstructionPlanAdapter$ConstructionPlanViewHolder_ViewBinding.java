/*
 * Looks up the stage-name text view and the materials list under a row view and stores them in a
 * ConstructionPlanAdapter.ConstructionPlanViewHolder, then nulls both again on unbind.
 */
package com.app.djartisan.ui.call2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRecyclerView;

public class ConstructionPlanAdapter$ConstructionPlanViewHolder_ViewBinding implements Unbinder {
  private ConstructionPlanAdapter.ConstructionPlanViewHolder target;

  @UiThread
  public ConstructionPlanAdapter$ConstructionPlanViewHolder_ViewBinding(
      ConstructionPlanAdapter.ConstructionPlanViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout with these widget types, or findRequiredViewAsType
    // throws.
    target.mStageName = Utils.findRequiredViewAsType(source, R.id.stage_name, "field 'mStageName'", TextView.class);
    target.mMaterials = Utils.findRequiredViewAsType(source, R.id.materials, "field 'mMaterials'", AutoRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionPlanAdapter.ConstructionPlanViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStageName = null;
    target.mMaterials = null;
  }
}
