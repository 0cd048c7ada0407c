/*
 * Wires the top line, image, name and button of a goods row into the fields of
 * SkillGoodsListAdapter.MaterialUpVideoViewHolder, and nulls them again on unbind(). The
 * constructor looks up each id inside source and stores the view in the holder.
 */
package com.app.djartisan.ui.skill.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

public class SkillGoodsListAdapter$MaterialUpVideoViewHolder_ViewBinding implements Unbinder {
  private SkillGoodsListAdapter.MaterialUpVideoViewHolder target;

  @UiThread
  public SkillGoodsListAdapter$MaterialUpVideoViewHolder_ViewBinding(SkillGoodsListAdapter.MaterialUpVideoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView only checks that the id exists, while the typed lookups below also check
    // the view class; any failure throws an exception that names the field.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", RKAnimationImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TagTextView.class);
    target.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", RKAnimationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillGoodsListAdapter.MaterialUpVideoViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLine = null;
    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mBut = null;
  }
}
