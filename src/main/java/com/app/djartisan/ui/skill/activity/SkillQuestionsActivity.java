/*
 * Runs a sequential quiz for one material. loadQuestions fetches the question list by materialId,
 * and showQuestion renders one question at a time through a shared QuestionAnswerAdapter. Tapping
 * an answer calls submitAnswer, which sends the chosen letter to the server. checkAnswer advances
 * only when the server marks the answer right; otherwise it shows the correct and chosen letters
 * and offers a retry that reloads the list from the first question. Once the index passes the last
 * question, the screen posts message 92356 and closes.
 */
package com.app.djartisan.ui.skill.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.adapter.QuestionAnswerAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.AnswerAppDto;
import com.soltatro.framework.network.bean.skill.QuestionAppDto;
import com.soltatro.framework.network.bean.skill.SubmitDto;
import com.soltatro.framework.network.bean.skill.SubmitOptionPo;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.dialog.ConfirmDialog;
import app.network.skill.ExamApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.ui.dialog.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import network.constants.ResultCodes;

/**
 * 技能认证考试 - 知识题页
 */
public class SkillQuestionsActivity extends BaseSliderActivity {

    /**
     * Read from the intent; paperId goes only into each submission, while materialId also selects
     * the question list.
     */
    private Long paperId;
    private Long materialId;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.current)
    TextView mCurrent;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.answer_list)
    AutoRecyclerView mAnswerList;
    @BindView(R.id.right_key)
    TextView mRightKey;
    @BindView(R.id.wrong_answer)
    TextView mWrongAnswer;
    @BindView(R.id.error_prompt)
    RKAnimationLinearLayout mErrorPrompt;
    @BindView(R.id.again_layout)
    AutoLinearLayout mAgainLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    /**
     * One adapter is reused for every question, and its highlight and selection are reset before
     * each question is shown.
     */
    private EmptyStateLayout loader;
    private QuestionAnswerAdapter adapter;

    private void initView() {
        mBack.setImageResource(R.mipmap.guanbi);
        mTitle.setText("答题");
        mTitle.setVisibility(View.VISIBLE);
        adapter = new QuestionAnswerAdapter(activity);
        loader = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadQuestions(1);
            }
        };
        // The initial fetch shows the loading layout.
        loadQuestions(1);
    }

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.BOTTOM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_questions);
        // Missing extras become 0 through the getLongExtra default.
        paperId = getIntent().getLongExtra("paperId", 0);
        materialId = getIntent().getLongExtra("materialId", 0);
        initView();
    }

    @OnClick({R.id.back, R.id.again_but})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Retrying after a wrong answer reloads silently and restarts at the first question,
            // because the refetched list is always shown from index 0.
            case R.id.again_but:
                loadQuestions(2);
                break;
        }
    }

    public static void start(Activity activity, Long paperId, Long materialId) {
        Intent intent = new Intent(activity, SkillQuestionsActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("materialId", materialId);
        activity.startActivity(intent);
    }

    private void showQuestions(List<QuestionAppDto> list) {
        showQuestion(list, 0);
    }


    @SuppressLint("SetTextI18n")
    private void showQuestion(final List<QuestionAppDto> list, int position) {
        // Running past the end means every question was answered right. For example, with 3
        // questions a right answer at index 2 calls showQuestion(list, 3), and since 3 >= 3 the
        // screen posts message 92356 and closes.
        if (position >= list.size()) {
            EventBus.getDefault().post(MessageFactory.create(92356));
            onBackPressed();
            return;
        }
        // Hides the wrong-answer prompt and the retry button left over from a previous attempt.
        mAgainLayout.setVisibility(View.GONE);
        mErrorPrompt.setVisibility(View.GONE);
        // The counter is 1-based: index 0 of 5 shows 1 and 5, and the bar fills to 1 of 5.
        mCurrent.setText("" + (position + 1));
        mTotal.setText("" + list.size());
        mProgress.setMax(list.size());
        mProgress.setProgress(position + 1);
        QuestionAppDto questionApp = list.get(position);
        mQuestion.setText(questionApp.getQuestion());
        // Clears the previous question's correct-letter highlight and selection before the new
        // answers are bound.
        adapter.setCorrectLetter("");
        adapter.clearSelection();

        // Type 1 lists the answers in one column and every other type in two; a new layout manager
        // is set for each question.
        if (questionApp.getType() == 1) {
            //单列显示
            mAnswerList.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            //两列显示
            mAnswerList.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        mAnswerList.setAdapter(adapter);
        // The callback captures this list and position, so each answer is checked against the
        // question currently on screen.
        adapter.setAnswers(questionApp.getAnswerList(), questionApp.getType(), selecter -> submitAnswer(list, position, questionApp, selecter));
    }

    /**
     * 选取答案
     *
     * @param selected 选中的
     */
    private void submitAnswer(List<QuestionAppDto> list, int position,
                              QuestionAppDto questionApp, final AnswerAppDto selected) {
        SubmitOptionPo submitOptionPo = new SubmitOptionPo();
        submitOptionPo.setPaperId(paperId);
        submitOptionPo.setMaterialId(materialId);
        submitOptionPo.setQuestionId(questionApp.getId());
        // Only the chosen letter is sent, and the server decides whether it is correct.
        submitOptionPo.setLetter(selected.getLetter());
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ExamApi.submitRadioAnswer(submitOptionPo, new ResponseCallback<SubmitDto>() {
            @Override
            public void onSuccess(ResultBean<SubmitDto> resultBean) {
                SubmitDto result = resultBean.getData();
                // Missing data is treated as a failure with the no-data code, and that failure
                // path also hides the loading dialog.
                if (result == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                LoadingDialog.hideLoading();
                checkAnswer(result, list, position, selected);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                // A failed submission shows a dialog that cannot be cancelled; confirming it
                // reloads the questions with the loading layout, starting again from the first
                // question.
                new ConfirmDialog(activity).setTitle("提交答案失败")
                        .setMessage(msg).setConfirmText("我知道了").setCancelable(false)
                        .setOnConfirmListener(view -> loadQuestions(1)).show();
            }
        });
    }

    private void checkAnswer(SubmitDto result, List<QuestionAppDto> list, int position, AnswerAppDto selected) {
        // Only an isRight value of 1 advances the quiz; any other value counts as wrong.
        if (result.getIsRight() == 1) {
            showQuestion(list, position + 1);
        } else {
            mAgainLayout.setVisibility(View.VISIBLE);
            mErrorPrompt.setVisibility(View.VISIBLE);
            // Shows the server's correct letter beside the user's choice and marks the correct
            // letter in the adapter; the position does not advance on this path.
            mRightKey.setText(result.getLetter());
            mWrongAnswer.setText(selected.getLetter());
            adapter.setCorrectLetter(result.getLetter());
        }
    }

    private void loadQuestions(int type) {
        // Type 1 shows the loading layout. Type 2, used by the retry button, keeps the current
        // screen until the list arrives.
        if (type == 1) {
            loader.showLoading();
        }
        ExamApi.searchOptionQuestionList(materialId, new ResponseCallback<ReturnList<QuestionAppDto>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<QuestionAppDto>> resultBean) {
                List<QuestionAppDto> list = resultBean.getData().getList();
                // An empty or missing list is treated as a failure with the no-data code, so the
                // failed layout appears.
                if (CollectionUtils.isEmpty(list)) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loader.showContent();
                showQuestions(list);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // Errors from either load type end in the failed layout, whose retry reloads with
                // type 1.
                loader.showErrorMessage(code, msg);
            }
        });
    }
}
