/*
 * Connects CallSignInActivity's package-private view fields to its layout and routes clicks on
 * back, menu text and the photo area to onViewClicked(View). The constructor looks up each
 * required id under a root view, casts it to the field's type and assigns it. It keeps the three
 * clickable views so that unbind can detach their listeners. After unbind, every field and
 * listener is cleared and the binding cannot be reused.
 */
package com.app.djartisan.ui.call.activity;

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

public class CallSignInActivity_ViewBinding implements Unbinder {
  private CallSignInActivity target;

  private View backView;

  private View menuTextView;

  private View photoButView;

  /**
   * Uses the window's decor view as the lookup root, so it only finds views once setContentView
   * has run.
   */
  @UiThread
  public CallSignInActivity_ViewBinding(CallSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSignInActivity_ViewBinding(final CallSignInActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the failure message if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Debounced listeners forward the view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_but, "field 'mPhotoBut' and method 'onViewClicked'");
    target.mPhotoBut = Utils.castView(view, R.id.photo_but, "field 'mPhotoBut'", AutoLinearLayout.class);
    photoButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'mPhotoImage'", ImageView.class);
    target.mSignInBut = Utils.findRequiredViewAsType(source, R.id.sign_in_but, "field 'mSignInBut'", RKAnimationButton.class);
    target.mSignInImage = Utils.findRequiredViewAsType(source, R.id.sign_in_image, "field 'mSignInImage'", ImageView.class);
    target.mSignInText = Utils.findRequiredViewAsType(source, R.id.sign_in_text, "field 'mSignInText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSignInActivity target = this.target;
    // Clearing target first makes a second unbind throw, not quietly re-clear fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mPhotoBut = null;
    target.mPhotoImage = null;
    target.mSignInBut = null;
    target.mSignInImage = null;
    target.mSignInText = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
    photoButView.setOnClickListener(null);
    photoButView = null;
  }
}
