/*
 * Binds MaterialVideoFragment's image field and connects two views, play and the button, to the
 * same onViewClicked handler. The handler receives the clicked view and switches on its id; unbind
 * clears the field and both listeners.
 */
package com.app.djartisan.ui.skill.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;

public class MaterialVideoFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a second unbind call throws.
   */
  private MaterialVideoFragment target;

  private View view;

  /**
   * Each clicked view is kept in its own field so unbind can detach both listeners.
   */
  private View view2;

  @UiThread
  public MaterialVideoFragment_ViewBinding(final MaterialVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mReadImage = Utils.findRequiredViewAsType(source, R.id.read_image, "field 'mReadImage'", ImageView.class);
    // The local variable view is reused for both lookups; the fields keep the separate references.
    view = Utils.findRequiredView(source, R.id.video_play, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadImage = null;

    // Both listeners are cleared so neither click target keeps a reference to the fragment.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
