/*
 * Binds the three views of one spec row to a VirtualGoodsSpecViewHolder and clears them again. The
 * constructor finds key_text and value_text as TextViews and bottom_line as a plain View under the
 * row view. unbind nulls all three and throws if it runs a second time.
 */
package com.app.djartisan.ui.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;

public class VirtualGoodsSpecAdapter$VirtualGoodsSpecViewHolder_ViewBinding implements Unbinder {

  private VirtualGoodsSpecAdapter.VirtualGoodsSpecViewHolder target;

  @UiThread
  public VirtualGoodsSpecAdapter$VirtualGoodsSpecViewHolder_ViewBinding(
          VirtualGoodsSpecAdapter.VirtualGoodsSpecViewHolder target, View source) {
    this.target = target;

    target.mKeyText = Utils.findRequiredViewAsType(source, R.id.key_text, "field 'mKeyText'", TextView.class);
    target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
    // Stored without a type cast, so any view type in the layout is accepted here.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualGoodsSpecAdapter.VirtualGoodsSpecViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mKeyText = null;
    target.mValueText = null;
    target.mBottomLine = null;
  }
}
