/*
 * Links ArtisanWorkEventDetailActivity's annotated fields to the views with matching ids in the
 * inflated layout. It also routes clicks on back and menu01 to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the search root.
 * unbind() clears every field and both listeners, and it may run only once.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public class ArtisanWorkEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as cleared.
   */
  private ArtisanWorkEventDetailActivity target;

  /**
   * The clicked views are kept so that unbind() can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewBack;

  private View viewMenu01;

  @UiThread
  public ArtisanWorkEventDetailActivity_ViewBinding(ArtisanWorkEventDetailActivity target) {
    // Views are looked up from the whole window, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtisanWorkEventDetailActivity_ViewBinding(final ArtisanWorkEventDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores repeat clicks that come in too quickly, before the
    // activity's own ClickUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType also fails when the view exists but has a different class than the
    // field.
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
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    // The status bar placeholder is bound as a plain View, so no cast check is made.
    target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtisanWorkEventDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mStatueBar = null;
    target.mLoading = null;
    target.mLoadFail = null;
    target.mOkLayout = null;
    target.mName = null;
    target.mContent = null;
    target.mImage = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
  }
}
