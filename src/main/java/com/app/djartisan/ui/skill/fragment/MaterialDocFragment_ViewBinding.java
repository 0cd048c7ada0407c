/*
 * Binds a MaterialDocFragment to its view. It fills mTitle by id and routes clicks on the document
 * and but views to onViewClicked through debouncing listeners. unbind clears the field, detaches
 * both listeners and may run only once.
 */
package com.app.djartisan.ui.skill.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;

public class MaterialDocFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private MaterialDocFragment target;

  /**
   * Kept only so unbind can remove the listener. submitView holds the view with id but.
   */
  private View documentView;

  private View submitView;

  @UiThread
  public MaterialDocFragment_ViewBinding(final MaterialDocFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.document, "method 'onViewClicked'");
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    submitView = view;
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
    MaterialDocFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing each listener releases its reference to the fragment before the field is dropped.
    documentView.setOnClickListener(null);
    documentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
