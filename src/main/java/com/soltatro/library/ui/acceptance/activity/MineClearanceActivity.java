/*
 * Lists on-site questions that the caller passes in; it makes no network request. start puts a
 * JSON string into the intent, and onCreate parses it with Gson into the questions list before
 * initView builds a one-column list. showQuestions is the single display path: the first load,
 * pull-to-refresh and the retry action all call it. Each call reads the same in-memory list, so
 * the result is the same every time.
 */
package com.soltatro.library.ui.acceptance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter.QuestionAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.push.util.BadgeManager;
import app.util.ClickUtil;

import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 描述：现场信息
 */
public class MineClearanceActivity extends BaseSliderActivity {

    private View redImage;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private GifImageView loadingGif;
    private SmartRefreshLayout refreshLayout;

    private QuestionAdapter adapter;

    private EmptyStateLayout statusHelper;
    /**
     * Parsed once in onCreate and never reassigned; it stays null when the extra is missing or
     * empty.
     */
    private List<QuantityRoomInfoBean.QuestionsBean> questions;

    private void initView() {
        ImageView backImg = findViewById(R.id.back);
        TextView topTitle = findViewById(R.id.title);
        ImageView menuImg = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        AutoRecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        backImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                onBackPressed();
            }
        });
        menuImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                NewsActivity.start(activity);
            }
        });
        backImg.setImageResource(R.mipmap.artisan_03);
        topTitle.setText("现场信息");
        topTitle.setVisibility(View.VISIBLE);
        menuImg.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImg.setVisibility(View.VISIBLE);

        adapter = new QuestionAdapter(activity);
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration stops cells from cross-fading when setQuestions rebinds them;
        // requireNonNull throws if no item animator is set.
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0);
        autoRecyclerView.setAdapter(adapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // There is nothing to page, so only pull-down refresh is enabled and onLoadMore stays
        // empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh only redisplays the parsed list; nothing is read from the intent
                // again.
                showQuestions();
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int fraction, int maxDragHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        // Retry also redisplays the same list, so a no-data result stays no-data.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                showQuestions();
            }
        };
        // Called after statusHelper exists, since showQuestions uses it.
        showQuestions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineclearance);
        String data = getIntent().getStringExtra("data");
        // QuantityRoomActivity serializes a null list as the JSON text "null", which Gson parses
        // back to null, so that case also ends in the no-data state.
        if (!TextUtils.isEmpty(data)) {
            // The TypeToken keeps the generic element type, so Gson builds QuestionsBean objects
            // rather than maps.
            questions = new Gson().fromJson(data, new TypeToken<List<QuantityRoomInfoBean.QuestionsBean>>() {
            }.getType());
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImage);
    }

    /**
     * data should be a JSON array of QuestionsBean objects, as produced with Gson in
     * QuantityRoomActivity.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, MineClearanceActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    private void showQuestions() {
        // The data is already in memory, so the loading state is replaced within this same call.
        statusHelper.showLoading();
        // Stops the refresh header right away for the same reason.
        refreshLayout.finishRefresh();
        // For example, a list of three questions shows three rows, while a null or empty list
        // shows the no-data error code.
        if (questions != null && questions.size() > 0) {
            statusHelper.showContent();
            adapter.setQuestions(questions);
        } else {
            statusHelper.showErrorCode(ResultCodes.codeNoData);
        }
    }

}
