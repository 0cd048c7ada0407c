/*
 * Looks up the icon, name and two button views of ConstructionStageAdapter's holder by resource id
 * and stores them in its fields, then clears all four on unbind. Utils.findRequiredViewAsType
 * throws for a missing or wrongly typed view, naming the field.
 */
package com.app.djartisan.ui.call.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;

public class ConstructionStageAdapter$ConstructionStageViewHolder_ViewBinding implements Unbinder {
  private ConstructionStageAdapter.ConstructionStageViewHolder target;

  @UiThread
  public ConstructionStageAdapter$ConstructionStageViewHolder_ViewBinding(ConstructionStageAdapter.ConstructionStageViewHolder target,
      View source) {
    this.target = target;

    target.mIconUrl = Utils.findRequiredViewAsType(source, R.id.icon_url, "field 'mIconUrl'", ImageView.class);
    target.mStageName = Utils.findRequiredViewAsType(source, R.id.stage_name, "field 'mStageName'", TextView.class);
    target.mBut01 = Utils.findRequiredViewAsType(source, R.id.but_01, "field 'mBut01'", TextView.class);
    target.mBut02 = Utils.findRequiredViewAsType(source, R.id.but_02, "field 'mBut02'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ConstructionStageAdapter.ConstructionStageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.mIconUrl = null;
    target.mStageName = null;
    target.mBut01 = null;
    target.mBut02 = null;
  }
}
