/*
 * Fetches one record by the id from the intent and fills the reused layout's status, reason, date
 * and score views, after hiding the views a record doesn't use. EmptyStateLayout shows loading,
 * failure, or the refresh layout as content. Pull to refresh and the retry button both call
 * loadRecord, and every response ends the refresh animation.
 */
package com.app.djartisan.ui.bonus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.vellatec.AwardVellatecBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.vellatec.VellatecApi;

/**
 * One bonus record (reward or penalty): its kind, reason, date and points, loaded by id. It shows
 * the appeal page's layout, using only the parts a record has.
 */
public class MyBonusActivity extends BaseSliderActivity {

    /**
     * Kept as the string from the intent and parsed to a long on every request.
     */
    private String id;
    private SmartRefreshLayout refreshLayout;
    private EmptyStateLayout loadState;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, MyBonusActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybonusappeal);
        id = getIntent().getStringExtra("id");
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText("奖罚详情");
        title.setVisibility(View.VISIBLE);
        // These views belong to the appeal layout and have no data in a record, so they are hidden
        // once here.
        for (int viewId : new int[]{R.id.modifyDate, R.id.view, R.id.workerHead, R.id.workerName, R.id.images}) {
            findViewById(viewId).setVisibility(View.GONE);
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull to refresh is used, since there is a single record and no pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadRecord();
            }
        });
        loadState = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), refreshLayout) {
            @Override
            protected void onRetry() {
                // Retry shows the loading view first, as the first load does. A pull to refresh
                // goes straight to loadRecord and leaves the content visible.
                loadState.showLoading();
                loadRecord();
            }
        };
        loadState.showLoading();
        loadRecord();
    }

    private void loadRecord() {
        VellatecApi.getDecAwardVellatec(AmountParser.parseLong(id), new ResponseCallback<AwardVellatecBean>() {
            @Override
            public void onSuccess(ResultBean<AwardVellatecBean> result) {
                // The refresh is ended before the data check, so the indicator stops on every
                // outcome.
                refreshLayout.finishRefresh();
                AwardVellatecBean bean = result.getData();
                // A response with no record goes through onFailure with the empty code, so it is
                // shown as the failure state rather than as content.
                if (bean == null) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadState.showContent();
                // Only type 1 counts as a reward. Any other type is shown as a penalty, with the
                // red colour and a minus sign.
                boolean reward = bean.getType() == 1;
                ((TextView) findViewById(R.id.status)).setText(reward ? "奖励" : "处罚");
                ((TextView) findViewById(R.id.msg)).setText(bean.getName());
                ((TextView) findViewById(R.id.createDate)).setText(DateFormatter.toDayString(bean.getCreateDate()));
                TextView score = findViewById(R.id.description);
                // Same sign and colours as the bonus list rows.
                score.setTextColor(Color.parseColor(reward ? "#77BF29" : "#E91417"));
                // Example: a reward with score 5 shows "+5" in green, and a penalty with score 5
                // shows "-5" in red. The score itself is added exactly as the bean gives it.
                score.setText((reward ? "+" : "-") + bean.getScore());
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                refreshLayout.finishRefresh();
                loadState.showErrorMessage(code, msg);
            }
        });
    }
}
