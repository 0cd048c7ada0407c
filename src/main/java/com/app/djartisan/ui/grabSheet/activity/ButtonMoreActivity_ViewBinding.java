/*
 * Links ButtonMoreActivity's annotated fields to the views in the window's layout. It routes back
 * and menu01 clicks to onViewClicked through debouncing listeners. unbind() sets every bound field
 * to null and detaches both listeners, and it is allowed only once.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class ButtonMoreActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind() marks the bindings as released, and a second call throws.
   */
  private ButtonMoreActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the back view.
   */
  private View viewBack;

  private View viewMenu01;

  @UiThread
  public ButtonMoreActivity_ViewBinding(ButtonMoreActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ButtonMoreActivity_ViewBinding(final ButtonMoreActivity target, View source) {
    this.target = target;

    View view;
    // The badge is bound as a plain View with no type check, which matches the field's View type.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores repeat clicks that arrive too quickly before onViewClicked
    // is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mFailLayout'", AutoLinearLayout.class);
    // The cast check fails at bind time if the layout's button_more is not a CommonRecyclerView.
    target.mButtonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'mButtonMore'", CommonRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonMoreActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedImage = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mLoadingLayout = null;
    target.mFailLayout = null;
    target.mButtonMore = null;

    // Detaching the listeners lets the views drop their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
  }
}
