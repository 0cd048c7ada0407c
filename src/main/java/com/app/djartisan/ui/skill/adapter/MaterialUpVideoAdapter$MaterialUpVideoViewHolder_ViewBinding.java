/*
 * Wires the four child views of a video-upload row into the fields of
 * MaterialUpVideoAdapter.MaterialUpVideoViewHolder, and clears them again. The constructor looks
 * up each view by id inside source and stores it in the holder, and unbind() sets those fields
 * back to null.
 */
package com.app.djartisan.ui.skill.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

public class MaterialUpVideoAdapter$MaterialUpVideoViewHolder_ViewBinding implements Unbinder {
  private MaterialUpVideoAdapter.MaterialUpVideoViewHolder target;

  @UiThread
  public MaterialUpVideoAdapter$MaterialUpVideoViewHolder_ViewBinding(MaterialUpVideoAdapter.MaterialUpVideoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.mActualTitle = Utils.findRequiredViewAsType(source, R.id.actual_title, "field 'mActualTitle'", TextView.class);
    target.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", RKAnimationButton.class);
    target.mOpinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'mOpinion'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialUpVideoAdapter.MaterialUpVideoViewHolder target = this.target;
    // Only the first unbind() succeeds, because it nulls target and any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActualTitle = null;
    target.mBut = null;
    target.mOpinion = null;
    target.mBottomLine = null;
  }
}
