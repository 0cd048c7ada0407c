package com.app.djartisan.ui.skill.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;

/**
 * ButterKnife binder for the image answer holder. All seven views are required, and a missing id
 * throws at construction.
 */
public class QuestionAnswerAdapter$QuestionAnswerImageViewHolder_ViewBinding implements Unbinder {
  private QuestionAnswerAdapter.QuestionAnswerImageViewHolder target;

  @UiThread
  public QuestionAnswerAdapter$QuestionAnswerImageViewHolder_ViewBinding(QuestionAnswerAdapter.QuestionAnswerImageViewHolder target,
      View source) {
    this.target = target;

    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // The letter is a RKAnimationButton here, not a TextView as it is in the text holder.
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetter'", RKAnimationButton.class);
    target.mAnswerBg = Utils.findRequiredView(source, R.id.answer_bg, "field 'mAnswerBg'");
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationFrameLayout.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerAdapter.QuestionAnswerImageViewHolder target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the holder no longer holds references to the unbound views.
    target.mTopLine = null;
    target.mImage = null;
    target.mLetter = null;
    target.mAnswerBg = null;
    target.mAnswer = null;
    target.mLayout = null;
    target.mBottomLine = null;
  }
}
