/*
 * Binds CheckInExampleActivity's loading, load-failed, photo and status-bar views into its fields
 * and routes clicks on the back icon to its onViewClicked method. The constructor does all lookups
 * up front, and unbind clears the same fields and the click listener in reverse, so the two must
 * be kept in step when a binding is added or removed.
 */
package com.app.djartisan.ui.call2.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CheckInExampleActivity_ViewBinding implements Unbinder {
  private CheckInExampleActivity target;

  private View iconBackView;

  @UiThread
  public CheckInExampleActivity_ViewBinding(CheckInExampleActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInExampleActivity_ViewBinding(final CheckInExampleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'mPhotoImage'", ImageView.class);
    target.mStateBar = Utils.findRequiredView(source, R.id.state_bar, "field 'mStateBar'");
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    // Held so unbind can detach the listener later.
    iconBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInExampleActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mPhotoImage = null;
    target.mStateBar = null;

    // Removing the listener stops the back icon from keeping a reference to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
