/*
 * Connects a DispatchConfigurationActivity to the views of its layout using ButterKnife. Each
 * field is found by resource ID under a root view, cast to its declared type and assigned to the
 * activity, and the back and menu01 views get click listeners that call the activity's
 * onViewClicked. The binding keeps the activity and those two views so that unbind can later null
 * every field and detach both listeners. It must be built after the layout is in place, because a
 * missing or mistyped view ends the binding with an exception, and unbind may run only once.
 */
package com.app.djartisan.ui.my.activity;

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
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DispatchConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private DispatchConfigurationActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View viewBack;

  private View viewMenu01;

  @UiThread
  public DispatchConfigurationActivity_ViewBinding(DispatchConfigurationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchConfigurationActivity_ViewBinding(final DispatchConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if no view with
    // the ID exists under source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'menu01' and method 'onViewClicked'");
    target.menu01 = Utils.castView(view, R.id.menu01, "field 'menu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no type check, unlike the typed lookups around it; mStatueBar
    // below is bound the same way.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mGrabAddress = Utils.findRequiredViewAsType(source, R.id.grab_address, "field 'mGrabAddress'", CommonRecyclerView.class);
    target.mGrabSwitch = Utils.findRequiredViewAsType(source, R.id.grab_witch, "field 'mGrabSwitch'", CommonRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mScrollView'", MyScrollView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", AutoLinearLayout.class);
    target.mSkillLayout = Utils.findRequiredViewAsType(source, R.id.skill_layout, "field 'mSkillLayout'", AutoLinearLayout.class);
    target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitle'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchConfigurationActivity target = this.target;
    // A second call finds target already null and fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu01 = null;
    target.mRedImage = null;
    target.mGrabAddress = null;
    target.mGrabSwitch = null;
    target.mLoading = null;
    target.mLoadFail = null;
    target.mScrollView = null;
    target.mAddressLayout = null;
    target.mSkillLayout = null;
    target.mStatueBar = null;
    target.mTitle = null;

    // Removing the listeners drops the anonymous classes' reference to the activity that the views
    // would otherwise keep holding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
  }
}
