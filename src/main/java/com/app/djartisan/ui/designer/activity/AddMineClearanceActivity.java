/*
 * Two JSON strings from the caller are parsed with Gson: saved question answers and previously
 * submitted options. The full question list is then fetched, and markAnswers merges both into each
 * fetched question before the adapter shows it. Save serializes adapter.buildSubmitList() back to
 * JSON as the result. An empty or failed fetch goes to EmptyStateLayout, whose retry fetches
 * again.
 */
package com.app.djartisan.ui.designer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.design.QuestionAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;
import com.soltatro.framework.network.bean.design.SearchMineListBean;
import com.soltatro.framework.network.bean.design.po.SubmitQuestionBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.design.DesignApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 添加排雷: the mine-clearance questions (DesignApi.searchMineList) with their options; options
 * already submitted come preselected, saved answers show under their question. Saving returns the
 * selection as JSON ("data") to ConfirmationInformationActivity (request code 2032).
 */
public class AddMineClearanceActivity extends BaseSliderActivity {

    /**
     * Used by the save button, which builds the result from the adapter's current selection.
     */
    private QuestionAdapter adapter;
    private EmptyStateLayout loadingHelper;
    /**
     * Parsed from the "questions" extra and null when that extra is missing. markAnswers copies
     * their content by matching question text.
     */
    private List<QuantityRoomInfoBean.QuestionsBean> questions;
    /**
     * Parsed from the "submitQuestions" extra and null when that extra is missing. markAnswers
     * preselects options by matching questionId.
     */
    private List<SubmitQuestionBean> submitQuestions;

    /**
     * Both arguments are JSON arrays whose shapes must match the two TypeTokens in onCreate.
     */
    public static void start(Activity activity, String questions, String submitQuestions) {
        Intent intent = new Intent(activity, AddMineClearanceActivity.class);
        intent.putExtra("questions", questions);
        intent.putExtra("submitQuestions", submitQuestions);
        activity.startActivityForResult(intent, 2032);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designlist);
        // Gson returns null for a null string, so a missing extra leaves the list null, and
        // markAnswers checks for that.
        questions = new Gson().fromJson(getIntent().getStringExtra("questions"), new TypeToken<List<QuantityRoomInfoBean.QuestionsBean>>() {
        }.getType());
        submitQuestions = new Gson().fromJson(getIntent().getStringExtra("submitQuestions"), new TypeToken<List<SubmitQuestionBean>>() {
        }.getType());
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText("添加排雷");
        title.setVisibility(View.VISIBLE);
        // Hides the parts of the shared layout this screen does not use.
        findViewById(R.id.menu01).setVisibility(View.GONE);
        findViewById(R.id.red_image).setVisibility(View.GONE);
        findViewById(R.id.remark_content).setVisibility(View.GONE);
        TextView but = findViewById(R.id.but);
        but.setText("保存");
        // The result extra "data" is the JSON of buildSubmitList(), and finish() hands it to the
        // caller with RESULT_OK.
        but.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            Intent data = new Intent();
            data.putExtra("data", new Gson().toJson(adapter.buildSubmitList()));
            setResult(RESULT_OK, data);
            finish();
        });
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // The question list is fetched in one request, so paging stays off.
        refreshLayout.setEnableLoadMore(false);
        AutoRecyclerView list = findViewById(R.id.autoRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new QuestionAdapter(activity);
        list.setAdapter(adapter);
        // Swaps between the loading view, the failed view and the refresh layout that holds the
        // list. onRetry runs the same fetch again.
        loadingHelper = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), refreshLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    private void loadData() {
        // Shown on every fetch, retries included.
        loadingHelper.showLoading();
        DesignApi.searchMineList(new ResponseCallback<PageResultBean<SearchMineListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SearchMineListBean>> result) {
                PageResultBean<SearchMineListBean> data = result.getData();
                // A null or empty list is reported as a failure with EMPTY_CODE instead of showing
                // an empty list.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                // Merged before setQuestions so the adapter receives questions that are already
                // marked.
                for (SearchMineListBean question : data.getList()) markAnswers(question);
                loadingHelper.showContent();
                adapter.setQuestions(data.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                loadingHelper.showError(code, msg);
            }
        });
    }

    /**
     * Merges the caller's data into one fetched question: first the preselected options, then the
     * saved content.
     */
    private void markAnswers(SearchMineListBean question) {
        if (submitQuestions != null && question.getOptionList() != null) {
            for (SubmitQuestionBean submitted : submitQuestions) {
                // Matching uses TextUtils.equals, which also treats two null ids as equal. Entries
                // without option ids are skipped.
                if (submitted.getQuestionOptionIds() == null || !TextUtils.equals(submitted.getQuestionId(), question.getQuestionId())) continue;
                for (SearchMineListBean.OptionListBean option : question.getOptionList()) {
                    // An option is selected when its questionOptionId is among the submitted
                    // entry's ids. Selection is only ever set, never cleared.
                    if (submitted.getQuestionOptionIds().contains(option.getQuestionOptionId())) option.setSelect(true);
                }
            }
        }
        // Content is copied only when the fetched question has none. If several saved entries have
        // the same question text, the last one wins.
        if (questions != null && TextUtils.isEmpty(question.getContent())) {
            for (QuantityRoomInfoBean.QuestionsBean saved : questions) {
                if (TextUtils.equals(saved.getQuestion(), question.getQuestion())) question.setContent(saved.getContent());
            }
        }
    }
}
