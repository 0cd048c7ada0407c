/*
 * Lists the answer options of one quiz question, either as text rows or as image tiles, and marks
 * the picked and correct options. Two fields are shared between taps and binding: selectedLetter,
 * set when the user taps an option, and correctLetter, set by the caller. While correctLetter is
 * empty, a tap records the selection, calls the listener and redraws. Once correctLetter is set,
 * taps are ignored. onBindViewHolder compares each option's letter with both fields to choose
 * plain, correct or wrong styling.
 */
package com.app.djartisan.ui.skill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.skill.AnswerAppDto;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An empty value means no option is picked; both values are compared with each AnswerAppDto
     * letter using equals.
     */
    private String selectedLetter = "";
    /**
     * While this is empty (or null, since TextUtils.isEmpty treats both alike), taps are accepted;
     * once it is non-empty, selection is locked.
     */
    private String correctLetter = "";
    private final Context context;
    private List<AnswerAppDto> answers;
    /**
     * One type for the whole list: getItemViewType returns it for every position, and
     * onCreateViewHolder maps 1 to text rows and anything else to image tiles.
     */
    private int viewType;
    private AnswerSelectListener listener;

    public interface AnswerSelectListener {
        void onAnswerSelected(AnswerAppDto answer);
    }

    public QuestionAnswerAdapter(@NonNull Context context) {
        this.context = context;
        answers = new ArrayList<>();
    }

    /**
     * Redraws all rows so the correct and wrong marks appear, and from then on onAnswerSelected
     * ignores taps.
     */
    public void setCorrectLetter(String correctLetter) {
        this.correctLetter = correctLetter;
        notifyDataSetChanged();
    }

    /**
     * Leaves correctLetter unchanged, so if it is still set the list shows no marks for a pick but
     * taps stay ignored.
     */
    public void clearSelection() {
        selectedLetter = "";
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnswerAppDto answer = answers.get(position);
        if (holder instanceof QuestionAnswerTextViewHolder) {
            QuestionAnswerTextViewHolder h = (QuestionAnswerTextViewHolder) holder;
            // Plain styling is restored first because holders are reused; the mark methods below
            // then override it for the rows that need it.
            h.mLetter.setTextColor(Color.parseColor("#282829"));
            h.mContent.setTextColor(Color.parseColor("#282829"));
            h.mLayout.setBackgroundColor(Color.parseColor("#f3f3f5"));
            h.mAnswer.setVisibility(View.INVISIBLE);
            
            // Before the answer is known, only the picked row is highlighted, and it uses the
            // correct style; e.g. selected "B" with no correct letter highlights row B.
            if (TextUtils.isEmpty(selectedLetter) || TextUtils.isEmpty(correctLetter)) {
                if (!TextUtils.isEmpty(selectedLetter) && answer.getLetter().equals(selectedLetter)) {
                    markTextCorrect(h);
                }
            } else if (selectedLetter.equals(correctLetter)) {
                if (answer.getLetter().equals(correctLetter)) {
                    markTextCorrect(h);
                }
            } else {
                if (answer.getLetter().equals(selectedLetter)) {
                    markTextWrong(h);
                }
                if (answer.getLetter().equals(correctLetter)) {
                    markTextCorrect(h);
                }
            }
            
            h.mLetter.setText(answer.getLetter() + ".");
            h.mContent.setText(answer.getContent());
            h.mLayout.setOnClickListener(v -> {
                if (!ClickUtil.isValidClick()) {
                    return;
                }
                onAnswerSelected(answer);
            });
        } else {
            QuestionAnswerImageViewHolder h = (QuestionAnswerImageViewHolder) holder;
            // Resets the image tile to show the letter badge and hide the overlay, undoing marks
            // left by an earlier bind of this holder.
            h.mLetter.setVisibility(View.VISIBLE);
            h.mAnswer.setVisibility(View.GONE);
            h.mAnswerBg.setVisibility(View.GONE);
            
            if (TextUtils.isEmpty(selectedLetter) || TextUtils.isEmpty(correctLetter)) {
                if (!TextUtils.isEmpty(selectedLetter) && answer.getLetter().equals(selectedLetter)) {
                    markImageCorrect(h);
                }
            } else if (selectedLetter.equals(correctLetter)) {
                if (answer.getLetter().equals(correctLetter)) {
                    markImageCorrect(h);
                }
            } else {
                if (answer.getLetter().equals(selectedLetter)) {
                    markImageWrong(h);
                }
                if (answer.getLetter().equals(correctLetter)) {
                    markImageCorrect(h);
                }
            }
            
            h.mLetter.setText(answer.getLetter());
            ImageLoadUtils.loadImage(h.mImage, answer.getImage());
            // Even positions show the top line and odd positions show the bottom line, so
            // positions 0 and 2 get a top line and 1 and 3 get a bottom line.
            h.mTopLine.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
            h.mBottomLine.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);
            h.mLayout.setOnClickListener(v -> {
                if (!ClickUtil.isValidClick()) {
                    return;
                }
                onAnswerSelected(answer);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A viewType of 1 inflates the text layout, and any other value inflates the image layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_question_answer_text, parent, false);
            holder = new QuestionAnswerTextViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_question_answer_image, parent, false);
            holder = new QuestionAnswerImageViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Replaces the list, listener and view type together and redraws everything; the caller's list
     * is kept by reference, and selectedLetter and correctLetter are left as they were.
     */
    public void setAnswers(@NonNull List<AnswerAppDto> answers, int viewType, AnswerSelectListener listener) {
        this.answers = null == answers ? new ArrayList<>() : answers;
        this.listener = listener;
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes an empty list, so nothing is added and the insert notification has a
     * count of 0.
     */
    public void addAnswers(@NonNull List<AnswerAppDto> answers) {
        if (null == answers) {
            answers = new ArrayList<>();
        }
        this.answers.addAll(answers);
        // The start index is the old size; adding 2 answers to 4 notifies from 4 with a count of
        // 2.
        notifyItemRangeInserted(this.answers.size() - answers.size(), answers.size());
    }

    /**
     * The selection is stored before the listener runs, so the listener can call back into the
     * adapter; notifyDataSetChanged then restyles every row against the new selectedLetter.
     */
    private void onAnswerSelected(AnswerAppDto answer) {
        if (!TextUtils.isEmpty(correctLetter)) {
            return;
        }
        selectedLetter = answer.getLetter();
        if (null != listener) {
            listener.onAnswerSelected(answer);
        }
        notifyDataSetChanged();
    }

    /**
     * Also used to highlight a pick while correctLetter is still empty, so "correct" styling
     * doubles as the plain selected look.
     */
    private void markTextCorrect(QuestionAnswerTextViewHolder holder) {
        holder.mLetter.setTextColor(Color.parseColor("#ffffff"));
        holder.mContent.setTextColor(Color.parseColor("#ffffff"));
        holder.mLayout.setBackgroundColor(Color.parseColor("#f57341"));
        holder.mAnswer.setVisibility(View.VISIBLE);
        holder.mAnswer.setImageResource(R.mipmap.icon_text_correct);
    }

    /**
     * The image tile hides its letter badge and shows an icon over a half-transparent orange layer
     * (alpha 0x80).
     */
    private void markImageCorrect(QuestionAnswerImageViewHolder holder) {
        holder.mLetter.setVisibility(View.GONE);
        holder.mAnswer.setVisibility(View.VISIBLE);
        holder.mAnswerBg.setVisibility(View.VISIBLE);
        holder.mAnswer.setImageResource(R.mipmap.icon_image_correct);
        holder.mLayout.setBackgroundColor(Color.parseColor("#80f57341"));
    }
    
    private void markTextWrong(QuestionAnswerTextViewHolder holder) {
        holder.mLetter.setTextColor(Color.parseColor("#ffffff"));
        holder.mContent.setTextColor(Color.parseColor("#ffffff"));
        holder.mLayout.setBackgroundColor(Color.parseColor("#f53b3b"));
        holder.mAnswer.setVisibility(View.VISIBLE);
        holder.mAnswer.setImageResource(R.mipmap.icon_text_wrong);
    }
    /**
     * Same as markImageCorrect, except it uses the wrong icon and a half-transparent red layer.
     */
    private void markImageWrong(QuestionAnswerImageViewHolder holder) {
        holder.mLetter.setVisibility(View.GONE);
        holder.mAnswer.setVisibility(View.VISIBLE);
        holder.mAnswerBg.setVisibility(View.VISIBLE);
        holder.mAnswer.setImageResource(R.mipmap.icon_image_wrong);
        holder.mLayout.setBackgroundColor(Color.parseColor("#80f53b3b"));
    }
    public static class QuestionAnswerTextViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("CutPasteId")
        QuestionAnswerTextViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields below from itemView by id.
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.letter)
        TextView mLetter;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.answer)
        ImageView mAnswer;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;
    }

    public static class QuestionAnswerImageViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("CutPasteId")
        QuestionAnswerImageViewHolder(View itemView) {
            super(itemView);
            // Binds the seven @BindView fields below; the image layout must contain every one of
            // those ids.
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.letter)
        RKAnimationButton mLetter;
        @BindView(R.id.answer_bg)
        View mAnswerBg;
        @BindView(R.id.answer)
        ImageView mAnswer;
        @BindView(R.id.layout)
        RKAnimationFrameLayout mLayout;
        @BindView(R.id.bottom_line)
        View mBottomLine;
    }
}
