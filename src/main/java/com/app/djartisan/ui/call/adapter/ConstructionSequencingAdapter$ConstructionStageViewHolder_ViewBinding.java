/*
 * Looks up the icon, name and layout views of ConstructionSequencingAdapter's holder by resource
 * id and stores them in its fields, then clears them on unbind. A missing or wrongly typed view
 * makes Utils.findRequiredViewAsType throw with the field name in its message.
 */
package com.app.djartisan.ui.call.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class ConstructionSequencingAdapter$ConstructionStageViewHolder_ViewBinding implements Unbinder {
  private ConstructionSequencingAdapter.ConstructionStageViewHolder target;

  @UiThread
  public ConstructionSequencingAdapter$ConstructionStageViewHolder_ViewBinding(ConstructionSequencingAdapter.ConstructionStageViewHolder target,
      View source) {
    this.target = target;

    target.mIconUrl = Utils.findRequiredViewAsType(source, R.id.icon_url, "field 'mIconUrl'", ImageView.class);
    target.mStageName = Utils.findRequiredViewAsType(source, R.id.stage_name, "field 'mStageName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ConstructionSequencingAdapter.ConstructionStageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.mIconUrl = null;
    target.mStageName = null;
    target.mLayout = null;
  }
}
