/*
 * Lists question-and-answer pairs as numbered rows. setQuestions swaps in the caller's list and
 * rebinds everything, and each row puts the 1-based number with the question on one view and the
 * content on another.
 */
package com.soltatro.library.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;
import com.soltatro.library.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private List<QuantityRoomInfoBean.QuestionsBean> questions;

    public QuestionAdapter(@NonNull Context context) {
        this.context = context;
        // Starts empty so the list shows no rows until setQuestions is called.
        questions = new ArrayList<>();
    }

    public void setQuestions(@NonNull List<QuantityRoomInfoBean.QuestionsBean> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
        QuantityRoomInfoBean.QuestionsBean questionsBean = questions.get(position);
        // The number comes from the row position, not the data: position 0 with question "Size?"
        // renders "1、Size?", reordering the list renumbers rows, and a null question text
        // concatenates as the word null.
        holder.question.setText((position + 1) + "、" + questionsBean.getQuestion());
        holder.content.setText(questionsBean.getContent());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mineclearance, parent,
                false);
        return new QuestionViewHolder(view);
    }

    private static class QuestionViewHolder extends RecyclerView.ViewHolder {

        private final TextView question;
        private final TextView content;

        @SuppressLint("CutPasteId")
        QuestionViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.question);
            content = view.findViewById(R.id.content);
        }
    }
}
