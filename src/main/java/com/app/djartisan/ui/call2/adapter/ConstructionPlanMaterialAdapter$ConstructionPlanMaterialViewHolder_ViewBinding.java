/*
 * Binds the name text view of a ConstructionPlanMaterialAdapter.ConstructionPlanMaterialViewHolder
 * from its row view and nulls it again on unbind.
 */
package com.app.djartisan.ui.call2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;

public class ConstructionPlanMaterialAdapter$ConstructionPlanMaterialViewHolder_ViewBinding implements Unbinder {
  private ConstructionPlanMaterialAdapter.ConstructionPlanMaterialViewHolder target;

  @UiThread
  public ConstructionPlanMaterialAdapter$ConstructionPlanMaterialViewHolder_ViewBinding(
      ConstructionPlanMaterialAdapter.ConstructionPlanMaterialViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionPlanMaterialAdapter.ConstructionPlanMaterialViewHolder target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
