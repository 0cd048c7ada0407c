/*
 * Looks up the activity's views by id under one root view, stores them in the activity's fields,
 * and sends clicks on four of those views to the activity's onViewClicked. All the binding happens
 * in the constructor. unbind reverses it: it clears the activity's view fields and detaches the
 * four listeners, and a second call throws.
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
import com.bravoza.frame.library.view.custom.RKFlowLayout;

/**
 * Binds the views of a ConfirmReceiveActivity and routes clicks on back, menu01, but and menuText to its
 * onViewClicked; unbind must be called at most once.
 */
public class ConfirmReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private ConfirmReceiveActivity target;

  /**
   * The click views are kept here so unbind can remove their listeners. For but and menuText these
   * are the only references, since the activity has no field for them.
   */
  private View backView;

  private View menu01View;

  private View butView;

  private View menuTextView;

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(ConfirmReceiveActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmReceiveActivity_ViewBinding(ConfirmReceiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The string
    // only names the field in that error message.
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    View view;
    // back is both a field and a click target, so it is found once, cast for the field, and kept
    // in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", RKFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'menu01' and method 'onViewClicked'");
    target.menu01 = Utils.castView(view, R.id.menu01, "field 'menu01'", ImageView.class);
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoNum = Utils.findRequiredViewAsType(source, R.id.photo_num, "field 'photoNum'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    // but has no field in the activity, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuText, "method 'onViewClicked'");
    menuTextView = view;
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
    ConfirmReceiveActivity target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be collected once the activity's
    // layout goes away.
    target.mRedImage = null;
    target.back = null;
    target.title = null;
    target.flow = null;
    target.menu01 = null;
    target.photoNum = null;
    target.notice = null;

    // Listeners are removed before the references are dropped, because nothing could reach these
    // views afterwards.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    butView.setOnClickListener(null);
    butView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
