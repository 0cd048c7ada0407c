/*
 * Looks up SkillQuestionsActivity's fourteen view fields under a root view and routes clicks on
 * the back and again_but views to target.onViewClicked; unbind clears the fields and both
 * listeners. The one-argument constructor takes the activity window's decor view as root, so it
 * must run after the content view is set. unbind can run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.app.djartisan.ui.skill.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class SkillQuestionsActivity_ViewBinding implements Unbinder {
  private SkillQuestionsActivity target;

  /**
   * Kept only so unbind can detach the two click listeners; again_but has no activity field.
   */
  private View viewBack;
  private View viewAgainBut;

  @UiThread
  public SkillQuestionsActivity_ViewBinding(SkillQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillQuestionsActivity_ViewBinding(final SkillQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with its description string when the id is missing from the layout,
    // naming the field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The loading, failed and ok layouts are the activity's three state views, and all of them
    // come from this binding.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    // findRequiredViewAsType also checks each view's class: progress must be a ProgressBar and
    // error_prompt an RKAnimationLinearLayout, or binding fails.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'mCurrent'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mAnswerList = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mAnswerList'", AutoRecyclerView.class);
    target.mRightKey = Utils.findRequiredViewAsType(source, R.id.right_key, "field 'mRightKey'", TextView.class);
    target.mWrongAnswer = Utils.findRequiredViewAsType(source, R.id.wrong_answer, "field 'mWrongAnswer'", TextView.class);
    target.mErrorPrompt = Utils.findRequiredViewAsType(source, R.id.error_prompt, "field 'mErrorPrompt'", RKAnimationLinearLayout.class);
    target.mAgainLayout = Utils.findRequiredViewAsType(source, R.id.again_layout, "field 'mAgainLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    // again_but is looked up only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.again_but, "method 'onViewClicked'");
    viewAgainBut = view;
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
    SkillQuestionsActivity target = this.target;
    // target is cleared before the fields so that a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity holds no views after unbind.
    target.mBack = null;
    target.mTitle = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mProgress = null;
    target.mCurrent = null;
    target.mTotal = null;
    target.mQuestion = null;
    target.mAnswerList = null;
    target.mRightKey = null;
    target.mWrongAnswer = null;
    target.mErrorPrompt = null;
    target.mAgainLayout = null;
    target.mOkLayout = null;

    // Removing the listeners keeps the views from calling onViewClicked on an activity that is no
    // longer bound.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAgainBut.setOnClickListener(null);
    viewAgainBut = null;
  }
}
