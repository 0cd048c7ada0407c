/*
 * Lists survey questions, each numbered, with an optional answer text and its own nested option
 * list driven by an OptionAdapter. Each view holder builds its OptionAdapter once and hands it the
 * question's option beans on every bind, so ticks made in the nested list are written straight
 * into the beans held here. buildSubmitList later walks those same beans and turns each flagged
 * option into a submission entry. It must therefore run against the list last given to
 * setQuestions.
 */
package com.app.djartisan.design;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.design.SearchMineListBean;
import com.soltatro.framework.network.bean.design.po.SubmitQuestionBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor and setQuestions both replace null with an empty list, so
     * getItemCount can call size directly.
     */
    private List<SearchMineListBean> questions;
    private final Context context;

    public QuestionAdapter(@NonNull Context context) {
        this.context = context;
        questions = new ArrayList<>();
    }


    public void setQuestions(List<SearchMineListBean> questions) {
        this.questions = questions == null ? new ArrayList<>() : questions;
        notifyDataSetChanged();
    }

    /**
     * Adds one entry per flagged option, each carrying the question id and a one-element id list.
     * A question with nothing flagged adds nothing, and one whose beans arrive with two flags adds
     * two entries.
     */
    public List<SubmitQuestionBean> buildSubmitList() {
        List<SubmitQuestionBean> submitQuestionBeanList = new ArrayList<>();

        if (questions != null && questions.size() > 0){
            for (SearchMineListBean questionBean : questions) {
                List<SearchMineListBean.OptionListBean> optionListBeanList = questionBean.getOptionList();
                // A question whose option list is null has nothing selected and is skipped,
                // as onBindViewHolder also handles that case.
                if (optionListBeanList == null) {
                    continue;
                }
                for (SearchMineListBean.OptionListBean optionListBean : optionListBeanList) {
                    if (optionListBean.isSelect()){
                        SubmitQuestionBean submitQuestionBean = new SubmitQuestionBean();
                        submitQuestionBean.setQuestionId(questionBean.getQuestionId());
                        List<String> strings = new ArrayList<>();
                        strings.add(optionListBean.getQuestionOptionId());
                        submitQuestionBean.setQuestionOptionIds(strings);
                        submitQuestionBeanList.add(submitQuestionBean);
                    }
                }
            }
        }
        return submitQuestionBeanList;
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        QuestionViewHolder holder = ((QuestionViewHolder) holder1);
        SearchMineListBean questionBean = questions.get(position);
        // Numbering starts at 1: position 0 with question "Q" shows "1、Q".
        holder.question.setText((position + 1) + "、" + questionBean.getQuestion());
        // A null or empty content hides the answer block; the else branch matters because a
        // recycled row may still show an earlier answer.
        if (!TextUtils.isEmpty(questionBean.getContent())){
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.answer.setText(questionBean.getContent());
        }else {
            holder.answerLayout.setVisibility(View.GONE);
        }
        // An empty list is passed rather than skipping the call, so a recycled row does not keep
        // the previous question's options.
        if (questionBean.getOptionList() != null && questionBean.getOptionList().size() > 0){
            holder.optionAdapter.setOptions(questionBean.getOptionList());
        }else {
            holder.optionAdapter.setOptions(new ArrayList<>());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_addmineclearance01, parent, false);
        return new QuestionViewHolder(itemView);
    }

    private static class QuestionViewHolder extends RecyclerView.ViewHolder {
        private final TextView question;
        private final TextView answer;
        private final AutoLinearLayout answerLayout;
        private final OptionAdapter optionAdapter;

        @SuppressLint("CutPasteId")
        QuestionViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.name);
            answer = itemView.findViewById(R.id.answer);
            answerLayout = itemView.findViewById(R.id.answer_layout);
            AutoRecyclerView dataListview = itemView.findViewById(R.id.data_listview);
            // Each holder owns its OptionAdapter for its lifetime and only swaps the data on bind.
            optionAdapter = new OptionAdapter(itemView.getContext());
            // The inner list does not scroll on its own, which leaves scrolling to the outer list.
            dataListview.setNestedScrollingEnabled(false);
            dataListview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // A zero change duration stops option rows from fading when they are redrawn after a
            // tick; requireNonNull throws if the list has no item animator.
            Objects.requireNonNull(dataListview.getItemAnimator()).setChangeDuration(0);
            dataListview.setAdapter(optionAdapter);
        }
    }

}
