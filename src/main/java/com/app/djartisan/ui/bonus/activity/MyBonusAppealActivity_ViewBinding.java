/*
 * Butter Knife binding for MyBonusAppealActivity. It looks up each annotated view by id, casts it
 * to the field's type and assigns it. The back and menu views also get click listeners that
 * forward to onViewClicked. unbind undoes every step and may be called only once.
 */
package com.app.djartisan.ui.bonus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public class MyBonusAppealActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null value afterwards is how a second unbind is detected.
   */
  private MyBonusAppealActivity target;

  /**
   * Kept only so unbind can detach the back click listener.
   */
  private View backView;

  /**
   * Kept only so unbind can detach the menu click listener.
   */
  private View menuView;

  @UiThread
  public MyBonusAppealActivity_ViewBinding(MyBonusAppealActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBonusAppealActivity_ViewBinding(final MyBonusAppealActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Butter Knife throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing wrapper; onViewClicked then applies its own ClickUtil check as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No type is given because the field is a plain View, so no cast is needed.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TagTextView.class);
    target.mModifyDate = Utils.findRequiredViewAsType(source, R.id.modifyDate, "field 'mModifyDate'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", AutoLinearLayout.class);
    target.mWorkerHead = Utils.findRequiredViewAsType(source, R.id.workerHead, "field 'mWorkerHead'", RKAnimationImageView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.workerName, "field 'mWorkerName'", TagTextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'mCreateDate'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mImages = Utils.findRequiredViewAsType(source, R.id.images, "field 'mImages'", RKFlowLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBonusAppealActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call reaches the check above even if clearing the fields below
    // fails.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mStatus = null;
    target.mModifyDate = null;
    target.mMsg = null;
    target.mView = null;
    target.mWorkerHead = null;
    target.mWorkerName = null;
    target.mCreateDate = null;
    target.mDescription = null;
    target.mImages = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous objects that still refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
