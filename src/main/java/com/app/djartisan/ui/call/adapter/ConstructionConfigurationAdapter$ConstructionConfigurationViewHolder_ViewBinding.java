/*
 * Looks up the three views of a ConstructionConfigurationViewHolder by resource id and stores them
 * in its fields, then clears those fields on unbind. Utils.findRequiredViewAsType throws if a view
 * is missing or of another type, naming the field in its message.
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

public class ConstructionConfigurationAdapter$ConstructionConfigurationViewHolder_ViewBinding implements Unbinder {
  private ConstructionConfigurationAdapter.ConstructionConfigurationViewHolder target;

  @UiThread
  public ConstructionConfigurationAdapter$ConstructionConfigurationViewHolder_ViewBinding(ConstructionConfigurationAdapter.ConstructionConfigurationViewHolder target,
      View source) {
    this.target = target;

    target.mChoose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mChoose'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ConstructionConfigurationAdapter.ConstructionConfigurationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail with IllegalStateException
    // instead of running again.
    this.target = null;

    target.mChoose = null;
    target.mName = null;
    target.mLayout = null;
  }
}
