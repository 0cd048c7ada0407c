/*
 * Binds SkillCurriculumActivity's fields to views found by id in a source view and sends taps on
 * the back icon and the menu text to onViewClicked. It has the same lifecycle as the other
 * binding: construct once to bind, then unbind once to clear fields and listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.app.djartisan.ui.skill.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SkillCurriculumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind so a repeat call is caught.
   */
  private SkillCurriculumActivity target;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View backView;

  /**
   * Kept so unbind can detach the menu text's listener.
   */
  private View menuTextView;

  @UiThread
  public SkillCurriculumActivity_ViewBinding(SkillCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillCurriculumActivity_ViewBinding(final SkillCurriculumActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id fails here, not later in initView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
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
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    // mAddView is the container NodeProgressBuilder draws the step nodes into.
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'mAddView'", AutoLinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCurriculumActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mAddView = null;
    target.mContainer = null;
    target.mOkLayout = null;

    // Detaching both listeners stops taps from reaching the activity once its fields are null.
    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
  }
}
