package com.app.djartisan.ui.skill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

/**
 * ButterKnife binder for the text answer holder; the ids must exist in item_question_answer_text.
 */
public class QuestionAnswerAdapter$QuestionAnswerTextViewHolder_ViewBinding implements Unbinder {
  private QuestionAnswerAdapter.QuestionAnswerTextViewHolder target;

  @UiThread
  public QuestionAnswerAdapter$QuestionAnswerTextViewHolder_ViewBinding(QuestionAnswerAdapter.QuestionAnswerTextViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, throws and names the field in the message.
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetter'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerAdapter.QuestionAnswerTextViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetter = null;
    target.mContent = null;
    target.mAnswer = null;
    target.mLayout = null;
  }
}
